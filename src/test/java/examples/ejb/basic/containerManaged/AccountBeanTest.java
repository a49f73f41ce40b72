/*
 * Checks that the containerManaged_rp7qqq__WebLogic_CMP_RDBMS bean inserts, finds, loads, stores
 * and deletes rows of ejbAccounts, using a fresh in-memory Derby database for each test.
 * Server.deploy builds the table and persistence manager, and Server.bind hands out a bean whose
 * context reports a given key, or null for finders. Server.describe renders beans as "id balance
 * type". Each test calls the bean's ejb methods directly, in the order a container would, and then
 * compares the results with rows read back over plain JDBC through sql and rows. Expected failures
 * are asserted with try, fail and catch.
 */
package examples.ejb.basic.containerManaged;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;

import javax.ejb.DuplicateKeyException;
import javax.ejb.NoSuchEntityException;
import javax.ejb.ObjectNotFoundException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import weblogic.Server;
import weblogic.ejb20.cmp11.rdbms.PersistenceManagerImpl;

// run with -Dweblogic.ejb20.cmp.rdbms.codegen.verbose (set in pom.xml)
class AccountBeanTest {

  /**
   * Counts deployments so that each test gets its own database name; a Derby in-memory database
   * with a reused name would still hold the earlier table and rows.
   */
  private static int databases;
  private PersistenceManagerImpl pm;

  @BeforeEach
  void deploy() throws Exception {
    // The pre-increment makes the first test use test1, the second test2, and so on.
    pm = Server.deploy("jdbc:derby:memory:test" + (++databases) + ";create=true");
    // Row 10022 has a null type so that the null-type finder and the "type is null" query have
    // exactly one seeded match.
    sql("insert into ejbAccounts values ('10020', 3000, 'Savings'), ('10021', 500, 'Checking'),"
      + " ('10022', 75, null)");
  }

  @Test
  void createInsertsTheRowAndRefusesTheSameKey() throws Exception {
    containerManaged_rp7qqq__WebLogic_CMP_RDBMS bean = Server.bind(pm, "10030");
    // Unlike AccountBean.ejbCreate, which returns null, this bean is expected to return the new
    // key.
    assertEquals("10030", bean.ejbCreate("10030", 20, null));
    bean.ejbPostCreate("10030", 20, null);
    // Both rows come back in id order, which shows that the null type was stored as SQL NULL.
    assertEquals("[10022 75.0 null, 10030 20.0 null]", rows("type is null"));
    try {
      Server.bind(pm, "10020").ejbCreate("10020", 1, "Savings");
      fail("created twice");
    } catch (DuplicateKeyException expected) {
    }
    // The duplicate insert must leave the original row as it was, with a balance of 3000 and not
    // 1.
    assertEquals("[10020 3000.0 Savings]", rows("id = '10020'"));
  }

  @Test
  void findByPrimaryKey() throws Exception {
    containerManaged_rp7qqq__WebLogic_CMP_RDBMS finder = Server.bind(pm, null);
    assertEquals("10021 500.0 Checking", Server.describe(finder.ejbFindByPrimaryKey("10021")));
    try {
      finder.ejbFindByPrimaryKey("99999");
      fail("found an unknown key");
    } catch (ObjectNotFoundException expected) {
    }
  }

  @Test
  void findAccountByBalance() throws Exception {
    containerManaged_rp7qqq__WebLogic_CMP_RDBMS finder = Server.bind(pm, null);
    assertEquals("10021 500.0 Checking", Server.describe(finder.ejbFindAccount(500)));
    try {
      // The balance must match exactly, so 501 matches no row and the single-object finder throws
      // ObjectNotFoundException.
      finder.ejbFindAccount(501);
      fail("found an unknown balance");
    } catch (ObjectNotFoundException expected) {
    }
  }

  @Test
  void findBigAccountsAboveTheBalance() throws Exception {
    containerManaged_rp7qqq__WebLogic_CMP_RDBMS finder = Server.bind(pm, null);
    // The comparison is strictly greater: at 500, account 10021 is left out, and at 3000 no row
    // qualifies, which gives an empty collection rather than an exception.
    assertEquals("[10020 3000.0 Savings]", Server.describe(finder.ejbFindBigAccounts(500)));
    assertEquals("[]", Server.describe(finder.ejbFindBigAccounts(3000)));
  }

  @Test
  void findNullAccounts() throws Exception {
    containerManaged_rp7qqq__WebLogic_CMP_RDBMS finder = Server.bind(pm, null);
    assertEquals("[10022 75.0 null]", Server.describe(finder.ejbFindNullAccounts()));
    sql("delete from ejbAccounts where id = '10022'");
    assertEquals("[]", Server.describe(finder.ejbFindNullAccounts()));
  }

  @Test
  void loadReadsTheRowOfTheContextKey() throws Exception {
    containerManaged_rp7qqq__WebLogic_CMP_RDBMS bean = Server.bind(pm, "10021");
    bean.ejbLoad();
    assertEquals("10021 500.0 Checking", Server.describe(bean));
    try {
      // ejbLoad reads the key from the entity context, so an unknown key has no row and raises
      // NoSuchEntityException.
      Server.bind(pm, "99999").ejbLoad();
      fail("loaded an unknown key");
    } catch (NoSuchEntityException expected) {
    }
  }

  @Test
  void storeWritesOnlyWhatChanged() throws Exception {
    containerManaged_rp7qqq__WebLogic_CMP_RDBMS bean = Server.bind(pm, "10020");
    bean.ejbLoad();
    bean.balance = 3100;
    bean.accountType = "Checking";
    bean.ejbStore();
    assertEquals("[10020 3100.0 Checking]", rows("id = '10020'"));

    sql("delete from ejbAccounts where id = '10020'");
    // With no field changed since the last store, this store is expected to succeed even though
    // the row is gone; once balance changes, the update finds no row and must fail.
    bean.ejbStore();
    bean.balance = 1;
    try {
      bean.ejbStore();
      fail("stored a deleted row");
    } catch (NoSuchEntityException expected) {
    }
  }

  @Test
  void storeTracesTheUpdateOfTheChangedField() throws Exception {
    containerManaged_rp7qqq__WebLogic_CMP_RDBMS bean = Server.bind(pm, "10020");
    bean.ejbLoad();
    bean.balance = 3100;
    PrintStream out = System.out;
    ByteArrayOutputStream trace = new ByteArrayOutputStream();
    // Captures the trace printed to standard output; the finally block restores the real stream
    // even if ejbStore throws, so later tests still print normally.
    System.setOut(new PrintStream(trace, true));
    try {
      bean.ejbStore();
    } finally {
      System.setOut(out);
    }
    // SET names only bal because only balance changed; the whole trace is passed as the failure
    // message.
    assertTrue(trace.toString().contains("sql: UPDATE ejbAccounts SET bal = ? WHERE id = ?"), trace.toString());
  }

  @Test
  void removeDeletesTheRow() throws Exception {
    containerManaged_rp7qqq__WebLogic_CMP_RDBMS bean = Server.bind(pm, "10021");
    bean.ejbRemove();
    assertEquals("[]", rows("id = '10021'"));
    try {
      // The row is already deleted, so a second remove has nothing to delete and must throw.
      bean.ejbRemove();
      fail("removed twice");
    } catch (NoSuchEntityException expected) {
    }
  }

  @Test
  void lifecycle() throws Exception {
    containerManaged_rp7qqq__WebLogic_CMP_RDBMS loaded = Server.bind(pm, "10020");
    loaded.ejbLoad();
    containerManaged_rp7qqq__WebLogic_CMP_RDBMS copy = Server.bind(pm, "10020");
    copy.__WL_copyFrom(loaded);
    copy.__WL_superEjbLoad();
    // After the two calls above, copy is expected to show the values that loaded read, without
    // calling ejbLoad itself.
    assertEquals("10020 3000.0 Savings", Server.describe(copy));
    assertEquals("10020", copy.__WL_getPrimaryKey());
    sql("delete from ejbAccounts where id = '10020'");
    // No field of copy has changed, so storing after the row was deleted is expected not to throw.
    copy.ejbStore();

    ArrayList cascade = new ArrayList();
    copy.makeCascadeDelList(null, cascade, null, false);
    assertEquals(1, cascade.size());
    // Compared with == because the list must hold the bean itself, and only that bean.
    assertTrue(cascade.get(0) == copy);

    loaded.ejbPassivate();
    // Passivation is expected to reset the fields to their Java defaults.
    assertEquals("null 0.0 null", Server.describe(loaded));
    try {
      loaded.__WL_getBeanManagedTransaction();
      fail("entity bean with a bean-managed transaction");
    } catch (weblogic.utils.AssertionError expected) {
    }
  }

  /**
   * JDBC connections auto-commit by default, so each change is visible to the bean's own
   * connections as soon as this returns.
   */
  private void sql(String update) throws Exception {
    Connection conn = pm.getConnection();
    conn.createStatement().executeUpdate(update);
    conn.close();
  }

  /**
   * Formats rows like Server.describe, for example "[10020 3000.0 Savings]", so the two can be
   * compared as strings; a null type prints as null, and no rows gives "[]".
   */
  private String rows(String where) throws Exception {
    Connection conn = pm.getConnection();
    ResultSet rs = conn.createStatement().executeQuery(
      "select id, bal, type from ejbAccounts where " + where + " order by id");
    StringBuffer sb = new StringBuffer();
    while (rs.next()) {
      // A separator is added only when something has already been appended.
      sb.append(sb.length() == 0 ? "" : ", ")
        .append(rs.getString(1) + " " + rs.getDouble(2) + " " + rs.getString(3));
    }
    conn.close();
    return "[" + sb + "]";
  }
}
