// Stand-in for WebLogic's CMP 1.1 RDBMS persistence manager: plain JDBC connections to one URL
// and a "pool" that makes a new bean instance each time.
package weblogic.ejb20.cmp11.rdbms;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashMap;

import weblogic.ejb20.persistence.spi.CMPBean;
import weblogic.ejb20.persistence.spi.PersistenceManager;

public class PersistenceManagerImpl implements PersistenceManager {

  private Class beanClass;
  private String jdbcUrl;

  public PersistenceManagerImpl(Class beanClass, String jdbcUrl) {
    this.beanClass = beanClass;
    this.jdbcUrl = jdbcUrl;
  }

  public Connection getConnection() throws SQLException {
    return DriverManager.getConnection(jdbcUrl);
  }

  public boolean setParamNull(PreparedStatement ps, int index, Object value, String fieldName)
    throws SQLException
  {
    if (value != null) return false;
    ps.setNull(index, Types.VARCHAR);
    return true;
  }

  public void releaseResources(Connection conn, Statement stmt, ResultSet rs) {
    AutoCloseable[] all = { rs, stmt, conn };
    for (int i = 0; i < all.length; i++) {
      try {
        if (all[i] != null) all[i].close();
      } catch (Exception ignored) {
      }
    }
  }

  public void releaseConnection(Connection conn) throws SQLException {
    if (conn != null) conn.close();
  }

  public Object getBeanFromPool() throws Exception {
    CMPBean bean = (CMPBean) beanClass.getDeclaredConstructor().newInstance();
    bean.__WL_setup(new HashMap(), this);
    return bean;
  }
}
