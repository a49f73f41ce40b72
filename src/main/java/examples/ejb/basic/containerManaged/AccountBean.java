/*
 * Account entity bean whose persistent state is the three public fields; ejbCreate only copies its
 * arguments into them, and each other EntityBean callback has an empty body.
 */
package examples.ejb.basic.containerManaged;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

public class AccountBean implements EntityBean {

  /**
   * The fields are public because EJB 1.1 container-managed persistence requires it.
   */
  public String accountId;
  public double balance;
  public String accountType;

  public String ejbCreate(String accountId, double balance, String accountType)
    throws CreateException
  {
    this.accountId = accountId;
    this.balance = balance;
    this.accountType = accountType;
    // Returning null is what EJB 1.1 asks of a container-managed ejbCreate.
    return null;
  }

  public void ejbPostCreate(String accountId, double balance, String accountType) {}

  public void ejbLoad() {}

  public void ejbStore() {}

  public void ejbActivate() {}

  public void ejbPassivate() {}

  public void ejbRemove() throws RemoveException {}

  public void setEntityContext(EntityContext ctx) {}

  public void unsetEntityContext() {}
}
