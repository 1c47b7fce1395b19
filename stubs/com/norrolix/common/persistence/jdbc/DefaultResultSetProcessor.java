// Stand-in for the maker's common library class com.norrolix.common.persistence.jdbc.DefaultResultSetProcessor (not available here): the members this project calls.
package com.norrolix.common.persistence.jdbc;

import com.norrolix.common.persistence.model.SQLColumn;
import com.norrolix.common.persistence.model.SQLRow;
import com.norrolix.common.persistence.model.SQLTable;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a whole result set into an SQLTable. Subclasses change the column map and the values
 * through createColumnMap and getValue.
 */
public class DefaultResultSetProcessor implements ResultSetProcessor<Object> {
	protected SQLColumn[] columns;
	protected ResultSetMetaData metadata;
	// the first result column holds the row id and is left out of the model
	protected boolean useRowId;
	// 0 reads the columns only, 1 and above the rows too
	private int level = 1;

	public void setLevel(int level) {
		this.level = level;
	}

	public Object process(ResultSet rs) throws SQLException {
		createColumnMap(rs);
		List<SQLRow> rows = new ArrayList<SQLRow>();
		int first = useRowId ? 2 : 1;
		while (level > 0 && rs.next()) {
			SQLRow row = new SQLRow(columns.length);
			for (int i = 0; i < columns.length; i++) {
				row.setValue(i, getValue(rs, row, i, i + first, columns[i].getType()));
			}
			rows.add(row);
		}
		return new SQLTable(columns, rows);
	}

	protected void createColumnMap(ResultSet rs) throws SQLException {
		metadata = rs.getMetaData();
		int first = useRowId ? 2 : 1;
		columns = new SQLColumn[metadata.getColumnCount() - first + 1];
		for (int i = first; i <= metadata.getColumnCount(); i++) {
			String name = metadata.getColumnLabel(i);
			if (name == null || name.length() == 0) {
				name = metadata.getColumnName(i);
			}
			SQLColumn column = new SQLColumn(name, metadata.getColumnType(i));
			column.setTypeName(metadata.getColumnTypeName(i));
			column.setSize(metadata.getPrecision(i));
			column.setScale(metadata.getScale(i));
			column.setIdentity(metadata.isAutoIncrement(i));
			column.setAllowNull(metadata.isNullable(i) == ResultSetMetaData.columnNullable);
			column.setIndex(i - first);
			columns[i - first] = column;
		}
	}

	/**
	 * The value of one cell; dbColumnIndex counts from 1 as in JDBC.
	 */
	protected Object getValue(ResultSet rs, SQLRow row, int modelColumnIndex, int dbColumnIndex, int dbColumnType)
			throws SQLException {
		return rs.getObject(dbColumnIndex);
	}
}
