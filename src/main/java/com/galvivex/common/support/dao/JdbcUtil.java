/*
 * Runs JDBC work against a MySQL database whose URL, user and password are read from OnionConfig
 * once, when the class loads. getConnection opens a connection and stores it in a shared static
 * field. findList reads every row of the user table through that stored field, so getConnection
 * must run first. Each row becomes a map from column label to value, and closeConnection closes
 * whatever connection it is given.
 */
package com.galvivex.common.support.dao;

import com.galvivex.common.config.OnionConfig;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Jdbc数据源使用的类.
 * 
 * 
 */
public class JdbcUtil {

    private static Logger log = LoggerFactory.getLogger(JdbcUtil.class); // 日志管理
    private static String URL = OnionConfig.getString("jdbc.url");
    private static String USER = OnionConfig.getString("jdbc.user");
    private static String PASSWORD = OnionConfig.getString("jdbc.password");
    /**
     * Null until getConnection runs; each later call replaces it.
     */
    private static Connection DBConn = null;

    public static List<Map<String, Object>> findList() {
        // Closing the statement also closes its result set.
        try (Statement statement = DBConn.createStatement()) {
            // Auto-commit is switched off on the shared connection and stays off after this method
            // returns.
            DBConn.setAutoCommit(false);
            ResultSet resultSet = statement.executeQuery("select * from user");

            // The commit runs right after the query, before any row is read.
            DBConn.commit();
            ResultSetMetaData fields = resultSet.getMetaData();
            List<Map<String, Object>> listResult = new ArrayList<Map<String, Object>>();
            Map<String, Object> data;
            while (resultSet.next()) {
                data = new HashMap<String, Object>();
                // JDBC列序号从1开始
                for (int i = 1; i <= fields.getColumnCount(); i++) {
                    // A row with columns id and name yields a map such as {id=1, name=...}; two
                    // columns with the same label leave only the later value.
                    data.put(fields.getColumnLabel(i), resultSet.getObject(fields.getColumnLabel(i)));
                }
                listResult.add(data);
            }

            return listResult;
        } catch (SQLException exp) {
            // Any SQL failure is logged and yields null rather than an empty list, so callers must
            // check for null.
            log.error("查询数据出错!", exp);
            return null;
        }
    }

    /**
     * 获取数据库连接.
     */
    public static Connection getConnection() {
        try {
            // Loading the driver class registers it with DriverManager before the connection is
            // requested.
            Class.forName("com.mysql.jdbc.Driver");
            DBConn = DriverManager.getConnection(URL, USER, PASSWORD);
        } catch (ClassNotFoundException e) {
            log.error("加载MySQL驱动类出错:com.mysql.jdbc.Driver", e);
            // Both failures are wrapped in an unchecked exception, so a caller never receives a
            // null connection from this method.
            throw new RuntimeException(e);
        } catch (SQLException e) {
            log.error("获取数据库连接出错!", e);
            throw new RuntimeException(e);
        }

        return DBConn;
    }

    public static void closeConnection(Connection conn) {
        // A null connection is skipped, and a close failure is logged rather than thrown.
        if (null != conn) {
            try {
                conn.close();
            } catch (SQLException e) {
                log.error("关闭数据库连接出错!", e);
            }
        }
    }

}
