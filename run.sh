#!/bin/bash
# Starts the tool: builds the bundle when needed, gathers the Eclipse 3.5 platform bundles (with the
# TableTree fragment and the p2 placeholders), writes the Equinox configuration and runs the product
# on $DISPLAY. Without a display: xvfb-run -a ./run.sh
set -euo pipefail
cd "$(dirname "$0")"
T=$(pwd)/target/run
B=$T/bundles
if [ ! -f target/com.norrolix.tool-8.0.0.jar ]; then
	mvn -B -q package -DskipTests
fi
if [ ! -d $B ]; then
	mvn -B -q dependency:copy-dependencies -Dmdep.prependGroupId=true -DincludeScope=runtime \
		-DincludeGroupIds=org.mod4j,org.eclipse -DoutputDirectory=$B
	# JFace still uses TableTree, which modern SWT dropped: a fragment built from SWT 3.3's classes
	mvn -B -q -f platform/tabletree-pom.xml package
	cp platform/target/org.eclipse.swt.tabletree.compat_1.0.0.jar $B/
	# org.eclipse.ui.ide 3.5 requires p2 1.x bundles that no registry serves: empty placeholders
	P=$(mktemp -d)
	for bv in org.eclipse.equinox.p2.core:1.0.100 org.eclipse.equinox.p2.metadata:1.0.0 org.eclipse.equinox.p2.engine:1.0.100; do
		b=${bv%%:*}; v=${bv##*:}
		printf 'Manifest-Version: 1.0\nBundle-ManifestVersion: 2\nBundle-SymbolicName: %s\nBundle-Version: %s.stub\nBundle-Name: placeholder for %s (no classes)\n' $b $v $b > $P/$b.mf
		mkdir -p $P/$b && jar cfm $B/${b}_$v.stub.jar $P/$b.mf -C $P/$b .
	done
	rm -rf $P
fi
cp target/com.norrolix.tool-8.0.0.jar $B/com.norrolix.tool_8.0.0.jar
OSGI=$B/org.mod4j.org.eclipse.osgi-3.5.0.jar
D=$(realpath $B)
list=""
for f in $B/*.jar; do
	n=$(basename $f)
	case $n in
	org.mod4j.org.eclipse.osgi-*) continue ;;
	org.mod4j.org.eclipse.equinox.common-*) n="$n@2:start" ;;
	org.mod4j.org.eclipse.core.runtime-*) n="$n@start" ;;
	esac
	list="$list${list:+,}reference:file:$D/$n"
done
rm -rf $T/configuration
mkdir -p $T/configuration
cat > $T/configuration/config.ini <<INI
osgi.bundles=$list
osgi.bundles.defaultStartLevel=4
eclipse.product=com.norrolix.tool.product
osgi.java.profile=jar:file:$D/org.mod4j.org.eclipse.osgi-3.5.0.jar!/JavaSE-1.6.profile
org.osgi.framework.executionenvironment=OSGi/Minimum-1.0,OSGi/Minimum-1.1,OSGi/Minimum-1.2,JRE-1.1,J2SE-1.2,J2SE-1.3,J2SE-1.4,J2SE-1.5,JavaSE-1.6,JavaSE-1.7,JavaSE-1.8,JavaSE-9,JavaSE-11,JavaSE-17
osgi.ws=gtk
osgi.parentClassloader=ext
INI
exec java -Dosgi.noShutdown=false -jar $OSGI -configuration $T/configuration -data $T/workspace \
	-product com.norrolix.tool.product -consoleLog -nosplash "$@"
