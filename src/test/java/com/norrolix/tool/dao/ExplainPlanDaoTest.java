/*
 * Checks the explain-plan and autotrace DAOs against a live server. Before each test, a server is
 * started on a new temporary directory, ToolStartup runs, and a Session pointed at that server's
 * port is made the current session. After each test, the session is closed, the current session is
 * cleared and the server is stopped, in that order. Each test creates its own tables (T1 and T2,
 * or T3), so neither test depends on the other.
 */
package com.norrolix.tool.dao;

import static org.junit.Assert.*;

import com.norrolix.common.persistence.dao.DaoFactory;
import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.persistence.session.SessionContext;
import com.norrolix.common.tree.ITreeNode;
import com.norrolix.tool.ToolStartup;
import com.norrolix.tool.plan.PlanParser;
import com.norrolix.tool.plan.PlanTreeNode;

import java.nio.file.Files;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.h2.tools.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ExplainPlanDaoTest {
	private Server server;
	private Session session = new Session();

	@Before
	public void connect() throws Exception {
		server = dm.server.StandInServer.start(0, Files.createTempDirectory("plan").toFile());
		new ToolStartup().start();
		// The port is read back from the running server rather than taken from the value passed to
		// start.
		session.setPort(String.valueOf(server.getPort()));
		session.setUserName("SYSDBA");
		session.setPassword("SYSDBA");
		// The DAOs below are given no session; this call makes the test's session the current one.
		SessionContext.setCurrentSession(session);
	}

	@After
	public void close() {
		session.close();
		// Clears the current session so that a closed session is not left current for whatever
		// runs next.
		SessionContext.setCurrentSession(null);
		server.stop();
	}

	@Test
	public void planOfAQueryParsesAndItsNodesAreNamed() throws Exception {
		try (Statement stmt = session.getConnection().createStatement()) {
			stmt.execute("CREATE TABLE T1(ID INT PRIMARY KEY, V INT)");
			stmt.execute("CREATE TABLE T2(ID INT PRIMARY KEY, T1_ID INT)");
			stmt.execute("CREATE INDEX IDX_T2 ON T2(T1_ID)");
		}
		IExplainPlanDao dao = DaoFactory.getDao(IExplainPlanDao.class);
		// The join, filter, grouping and ordering make the plan several levels deep.
		String plan = dao.getExplainPlan("SELECT T1.V, COUNT(*) FROM T1 JOIN T2 ON T2.T1_ID = T1.ID"
				+ " WHERE T1.ID > 5 GROUP BY T1.V ORDER BY 2");
		PlanTreeNode root = new PlanParser().parse(plan).getRoot();
		List<String> names = new ArrayList<String>();
		collect(root, names);
		// The names are in pre-order, as collect walks the tree: each node comes before its
		// children. The join's first child is CSEK2 and its second is BLKUP2, which in turn has
		// SSEK2 below it.
		assertEquals(List.of("NSET2", "SORT3", "PRJT2", "HAGR2", "SLCT2", "NEST LOOP INNER JOIN2", "CSEK2",
				"BLKUP2", "SSEK2"), names);
		// The path takes child 0 five times to reach the join, then child 1 (BLKUP2), then its
		// child 0. That lands on SSEK2, the seek on index IDX_T2 of T2.
		PlanTreeNode seek = (PlanTreeNode) root.getChildren()[0].getChildren()[0].getChildren()[0]
				.getChildren()[0].getChildren()[0].getChildren()[1].getChildren()[0];
		assertEquals("IDX_T2(T2)", seek.getTable());
		assertEquals("100%", root.getPercent());

		// Every node name that the parser produced must have an entry in the DAO's node map.
		Map<String, String> nodeMap = dao.getNodeMap();
		for (String name : names) {
			assertNotNull(name, nodeMap.get(name));
		}
	}

	@Test
	public void autoTraceRunsTheStatementAndTellsItsTableAndRows() throws Exception {
		try (Statement stmt = session.getConnection().createStatement()) {
			stmt.execute("CREATE TABLE T3(ID INT PRIMARY KEY, V INT)");
			stmt.execute("INSERT INTO T3 VALUES (1, 10), (2, 20), (3, 30)");
		}
		IAutoTraceDao dao = DaoFactory.getDao(IAutoTraceDao.class);
		String trace = dao.getAutoTrace("SELECT V FROM T3 WHERE V > 15");
		assertTrue(trace, trace.contains("T3") && trace.contains("scanCount: 4"));
		// Tracing the UPDATE really executes it; the query below checks that V of row 2 went from
		// 20 to 21.
		trace = dao.getAutoTrace("UPDATE T3 SET V = V + 1 WHERE ID = 2");
		assertTrue(trace, trace.startsWith("UPDATE") && trace.contains("T3"));
		try (Statement stmt = session.getConnection().createStatement();
				ResultSet rs = stmt.executeQuery("SELECT V FROM T3 WHERE ID = 2")) {
			assertTrue(rs.next());
			assertEquals(21, rs.getInt(1));
		}
	}

	/**
	 * Depth-first, pre-order walk: a node's name is added before the names of its children.
	 */
	private static void collect(ITreeNode node, List<String> names) {
		names.add(((PlanTreeNode) node).getName());
		for (ITreeNode child : node.getChildren()) {
			collect(child, names);
		}
	}
}
