/*
 * Runs JdbcUtil against a real database: findList returns every user row as a map keyed by column
 * label and leaves no statement open, and closeConnection closes the connection. On a closed
 * connection findList logs to System.err and returns null.
 */
package com.galvivex.common.support.dao;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/** Needs the onion database that .ci/run sets up (see README). */
public class JdbcUtilTest {

    @Test
    public void findListReturnsEveryRowByColumnLabel() throws Exception {
        Connection conn = JdbcUtil.getConnection();
        // Empties the table so that only the two rows inserted here are expected.
        conn.createStatement().executeUpdate("delete from user");
        PreparedStatement insert = conn.prepareStatement("insert into user(name) values(?)");
        for (String name : new String[] { "张三", "bob" }) {
            insert.setString(1, name);
            insert.executeUpdate();
        }
        // Counts the MySQL driver's open statements; the count after findList matches only if
        // findList closes what it opens on this connection.
        int openStatements = conn.unwrap(com.mysql.jdbc.Connection.class).getActiveStatementCount();
        List<Map<String, Object>> rows = JdbcUtil.findList();
        assertEquals(openStatements, conn.unwrap(com.mysql.jdbc.Connection.class).getActiveStatementCount());
        Set<Object> names = new HashSet<Object>();
        for (Map<String, Object> row : rows) {
            // The id column comes back as an Integer.
            assertTrue(row.get("id") instanceof Integer);
            names.add(row.get("name"));
        }
        assertEquals(2, rows.size());
        assertEquals(new HashSet<Object>(Arrays.asList("张三", "bob")), names);
        JdbcUtil.closeConnection(conn);
        assertTrue(conn.isClosed());
    }

    @Test
    public void findListOnClosedConnectionLogsAndReturnsNull() {
        // Closing the connection first makes the query fail.
        JdbcUtil.closeConnection(JdbcUtil.getConnection());
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log));
        try {
            assertNull(JdbcUtil.findList());
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("查询数据出错"));
    }
}
