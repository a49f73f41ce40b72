// Stand-in for WebLogic Server, the host that loads the Account bean: it does the EJB container's
// part once, on an in-memory Derby database, prints what each call gave back, and exits.
package weblogic;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;

import examples.ejb.basic.containerManaged.containerManaged_rp7qqq__WebLogic_CMP_RDBMS;
import weblogic.ejb20.cmp11.rdbms.PersistenceManagerImpl;
import weblogic.ejb20.internal.EntityContextHandler;

public class Server {

  public static void main(String[] args) throws Exception {
    PersistenceManagerImpl pm = deploy("jdbc:derby:memory:ejbAccounts;create=true");
    create(pm, "10020", 3000, "Savings");
    create(pm, "10021", 500, "Checking");
    create(pm, "10022", 75, null);
    try {
      create(pm, "10020", 1, "Savings");
    } catch (javax.ejb.DuplicateKeyException e) {
      System.out.println("create 10020 again: " + e);
    }

    containerManaged_rp7qqq__WebLogic_CMP_RDBMS finder = bind(pm, null);
    System.out.println("findByPrimaryKey(10021): " + describe(finder.ejbFindByPrimaryKey("10021")));
    System.out.println("findAccount(500): " + describe(finder.ejbFindAccount(500)));
    System.out.println("findBigAccounts(100): " + describe(finder.ejbFindBigAccounts(100)));
    System.out.println("findNullAccounts(): " + describe(finder.ejbFindNullAccounts()));

    containerManaged_rp7qqq__WebLogic_CMP_RDBMS bean = bind(pm, "10020");
    bean.ejbLoad();
    System.out.println("ejbLoad 10020: " + describe(bean));
    bean.balance = 3500;
    bean.ejbStore();
    bean = bind(pm, "10020");
    bean.ejbLoad();
    System.out.println("ejbStore balance 3500, ejbLoad 10020: " + describe(bean));

    bind(pm, "10022").ejbRemove();
    try {
      finder.ejbFindByPrimaryKey("10022");
    } catch (javax.ejb.ObjectNotFoundException e) {
      System.out.println("ejbRemove 10022, findByPrimaryKey(10022): " + e);
    }
  }

  // creates ejbAccounts from its schema and the persistence manager of the Account bean
  public static PersistenceManagerImpl deploy(String jdbcUrl) throws Exception {
    PersistenceManagerImpl pm =
      new PersistenceManagerImpl(containerManaged_rp7qqq__WebLogic_CMP_RDBMS.class, jdbcUrl);
    InputStream in = Server.class.getResourceAsStream("/ejbAccounts.sql");
    Connection conn = pm.getConnection();
    Statement stmt = conn.createStatement();
    stmt.executeUpdate(new String(in.readAllBytes(), "UTF-8").trim());
    pm.releaseResources(conn, stmt, null);
    in.close();
    return pm;
  }

  // a pooled bean whose entity context holds the given key
  public static containerManaged_rp7qqq__WebLogic_CMP_RDBMS bind(PersistenceManagerImpl pm, String key)
    throws Exception
  {
    containerManaged_rp7qqq__WebLogic_CMP_RDBMS bean =
      (containerManaged_rp7qqq__WebLogic_CMP_RDBMS) pm.getBeanFromPool();
    bean.setEntityContext(EntityContextHandler.forKey(key));
    return bean;
  }

  private static void create(PersistenceManagerImpl pm, String id, double balance, String type)
    throws Exception
  {
    containerManaged_rp7qqq__WebLogic_CMP_RDBMS bean = bind(pm, id);
    String key = bean.ejbCreate(id, balance, type);
    bean.ejbPostCreate(id, balance, type);
    System.out.println("create " + id + ": key " + key);
  }

  // "id balance type" of a found bean, or of each in a collection
  public static String describe(Object found) {
    if (found instanceof Collection) {
      StringBuffer sb = new StringBuffer();
      for (Iterator i = ((Collection) found).iterator(); i.hasNext();) {
        sb.append(sb.length() == 0 ? "" : ", ").append(describe(i.next()));
      }
      return "[" + sb + "]";
    }
    containerManaged_rp7qqq__WebLogic_CMP_RDBMS bean = (containerManaged_rp7qqq__WebLogic_CMP_RDBMS) found;
    return bean.accountId + " " + bean.balance + " " + bean.accountType;
  }
}
