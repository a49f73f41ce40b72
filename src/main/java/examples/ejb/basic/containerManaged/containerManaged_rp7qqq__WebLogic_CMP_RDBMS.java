/*
 * Maps an account entity's three fields (accountId, balance, accountType) to rows of the
 * ejbAccounts table (columns id, bal, type) over JDBC, wrapping each lifecycle callback of
 * AccountBean with the matching SQL. The container must call __WL_setup first to supply the
 * persistence manager that hands out connections, and setEntityContext to supply the context whose
 * primary key drives ejbLoad, ejbStore and ejbRemove. Each lifecycle method saves
 * __WL_method_state, sets its own code, calls the AccountBean version and restores the old code in
 * a finally block. Snapshot fields hold the values last read or written, so ejbStore updates only
 * the columns that changed and skips the database when nothing did. The finders run SELECTs and
 * fill instances taken from the manager's pool, one per matching row.
 */
package examples.ejb.basic.containerManaged;

import weblogic.utils.Debug;

public final  class containerManaged_rp7qqq__WebLogic_CMP_RDBMS extends examples.ejb.basic.containerManaged.AccountBean implements weblogic.ejb20.persistence.spi.CMPBean {

	/**
	 * Platform line separator placed between the message and the stack trace in the
	 * FinderException texts built by the finders.
	 */
	private static String EOL = System.getProperty("line.separator");

    //
    // member variables
    //
    private  static boolean __WL_updateable = true;
    /**
     * When false, __WL_determineSetString returns the full "bal = ?, type = ?" clause and ejbStore
     * binds both fields, so every store writes every column.
     */
    private boolean __WL_snapshots_enabled = true;
    /**
     * Dirty flags for the UPDATE: index 0 is balance and index 1 is accountType.
     * __WL_determineSetString sets them, ejbStore reads and clears them while binding, and
     * __WL_take_snapshot resets them all to false.
     */
    private boolean __WL_modified[] = new boolean[2];

    /**
     * Balance as of the last load, create or store; __WL_determineSetString compares the current
     * balance against it to decide whether bal goes into the UPDATE.
     */
    private double 	  __WL_snap_balance;
    /**
     * accountType as of the last load, create or store; its counterpart in the change test for the
     * type column.
     */
    private java.lang.String 	  __WL_snap_accountType;
    /**
     * Context held only for the __WL_getEJBContext / __WL_setEJBContext pair; the SQL methods take
     * their primary key from __WL_ctx instead.
     */
    private javax.ejb.EJBContext __WL_EJBContext;

    /**
     * Code of the lifecycle method now running. Each wrapper stores the previous value in a local
     * and restores it in finally, so a nested call or an exception leaves the outer method's code
     * in place.
     */
    private int __WL_method_state;

    /**
     * Flag read and written only through __WL_isBusy and __WL_setBusy; nothing in this class acts
     * on it.
     */
    private boolean __WL_busy = false; 

    //
    // constructors
    //
    public containerManaged_rp7qqq__WebLogic_CMP_RDBMS() { super(); __WL_initialize();}

    //
    // private utility methods
    //
    private void __WL_clear_snapshot_variables() {
        // Called from ejbPassivate after __WL_initialize; only the string snapshot is dropped, and
        // the primitive balance snapshot keeps its value until the next load or create retakes it.
        __WL_snap_accountType = null;
    }

    // start setup fields
    private javax.ejb.EntityContext __WL_ctx;
    private boolean isModified[] = new boolean[3];

    // declare the pm for this entity
    private weblogic.ejb20.cmp11.rdbms.PersistenceManagerImpl __WL_pm = null;

    /**
     * Debug and verbose output are turned on by the mere presence of these system properties,
     * whatever their value, and are read once when the class loads.
     */
    private static final boolean __WL_debug =
      (System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.debug")
       != null);
    private static final boolean __WL_verbose =
      (System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.verbose")
       != null);


    /**
     * Must run before any method that touches the database, since every SQL path calls __WL_pm for
     * connections and parameter binding and __WL_pm starts as null. The props map is not used; a
     * manager of another type fails the cast with ClassCastException.
     */
    public void __WL_setup (java.util.Map props, weblogic.ejb20.persistence.spi.PersistenceManager pm)
    {
            __WL_pm = (weblogic.ejb20.cmp11.rdbms.PersistenceManagerImpl) pm;
    }
    

    /**
     * Copies the three persistent fields from another instance of this class. A wrong type fails
     * the cast with ClassCastException, which the RuntimeException branch rethrows unchanged.
     */
    public void __WL_copyFrom(weblogic.ejb20.persistence.spi.CMPBean instance){

        examples.ejb.basic.containerManaged.AccountBean __WL_bean;

        try{

            __WL_bean = (examples.ejb.basic.containerManaged.containerManaged_rp7qqq__WebLogic_CMP_RDBMS)instance;
            
            
        }catch(java.lang.RuntimeException rte) {
            if (__WL_debug)
                System.out.println("throwing runtime exception");
            throw rte;
        } catch(Exception ex) {
            if (__WL_debug)
                System.out.println("throwing ejbeception" );                
            throw new weblogic.ejb20.persistence.spi.PersistenceRuntimeException(ex);
        }
        super.accountType = __WL_bean.accountType;
        super.balance = __WL_bean.balance;
        super.accountId = __WL_bean.accountId;
    }

    /**
     * Inserts one row from the current field values and returns accountId as the primary key. The
     * snapshot is taken only after a successful insert, so an ejbStore later in the same
     * transaction writes nothing unless a field changes afterwards.
     */
    private java.lang.Object __WL_create () throws java.lang.Exception
    {
        // Captured before the connection is requested so the duplicate-key check and the error
        // messages can use it even when the insert fails.
        String __WL_pkey = null;

        if (__WL_verbose)
            System.out.println("containerManaged_rp7qqq__WebLogic_CMP_RDBMS.__WL_create");

        java.sql.Connection conn = null;
        java.sql.PreparedStatement ps = null;
        java.lang.String sqlString = null;
        try {
            __WL_pkey = super.accountId;
            conn = __WL_pm.getConnection();

            if (__WL_verbose)
                System.out.println(new StringBuffer().append("containerManaged_rp7qqq__WebLogic_CMP_RDBMS")
                        .append(".__WL_create() got connection ")                            .append(conn).toString());

            // Parameter positions 1, 2, 3 below follow this column order: id, bal, type.
            sqlString = "insert into ejbAccounts (id, bal, type) values (?, ?, ?)";
            if (__WL_verbose) System.out.println(
                 new StringBuffer().append("containerManaged_rp7qqq__WebLogic_CMP_RDBMS")
                 .append(".createMethodName() produced sqlString ")
                 .append(sqlString).toString());

            ps = conn.prepareStatement(sqlString);
            
              // When setParamNull returns false the value is bound here; the else belongs to the
              // inner length test, so a value of up to 4000 characters goes in with setString and
              // a longer one as an ASCII stream. For example a 5000-character id is streamed with
              // length 5000 from the bytes of String.getBytes.
              if (! __WL_pm.setParamNull
                  (ps, 1, super.accountId, "accountId"))
              if (super.accountId.length() > 4000) {
                  ps.setAsciiStream(1, new java.io.ByteArrayInputStream(super.accountId.getBytes()),
                                    super.accountId.length()); } else {
                  ps.setString(1, super.accountId); };
           // balance is a primitive double, so it is bound directly with no null handling.
           ps.setDouble(2, super.balance);
           
              if (! __WL_pm.setParamNull
                  (ps, 3, super.accountType, "accountType"))
              if (super.accountType.length() > 4000) {
                  ps.setAsciiStream(3, new java.io.ByteArrayInputStream(super.accountType.getBytes()),
                                    super.accountType.length()); } else {
                  ps.setString(3, super.accountType); };
           
            int rowCount = ps.executeUpdate();
            // Any count other than exactly one row raises a plain Exception, which ejbCreate wraps
            // in PersistenceRuntimeException.
            if (rowCount != 1) {
                        throw new java.lang.Exception(new StringBuffer().append("Bean with primary key: '")
                                .append(__WL_pkey).append("' not created.").toString());
            }

            if (__WL_snapshots_enabled)
                    __WL_take_snapshot();

        } catch (java.sql.SQLException e ) {
                if (__WL_verbose) 
                    System.out.println(
                        new StringBuffer().append("containerManaged_rp7qqq__WebLogic_CMP_RDBMS")                             .append(".__WL_create() checking for duplicate key ")                             .append(conn).toString());

                boolean exists;
                try { 
                    exists = __WL_exists(__WL_pkey);
                } catch (java.lang.Exception ex) {
                    throw e;
                }
                if (exists) 
                   throw new javax.ejb.DuplicateKeyException(
                        new StringBuffer().append("Bean with primary key: '")
                                .append(__WL_pkey).append("' already exists.")
                                .toString());           
                throw e; // not a duplicate key: rethrow the original SQLException

        } finally {
                 // The result set argument is null because an insert produces none; releasing in
                 // finally returns the connection whether the insert succeeded or threw.
                 __WL_pm.releaseResources(conn, ps, null);
        }             


        return __WL_pkey;
    }

    // build a partial SQL set statement based on the fields that have been modified
    private String __WL_determineSetString() 
    {
    
         if ( __WL_snapshots_enabled == false ) {
              return "bal = ?, type = ?";
         }
         // Stays true until some field is found changed; true at the end means the method returns
         // null.
         boolean setModified = true;
        // Becomes true after the first clause is written so that each later clause is prefixed
        // with ", ", giving "bal = ?, type = ?" when both fields changed.
        boolean firstTimeModified = false;
        StringBuffer setStatement = new StringBuffer(200);

        __WL_modified[0] = super.balance != __WL_snap_balance;
        if ( __WL_modified[0] == true ) {
            setModified = false;
            // The snapshot moves to the new value here, as the clause is built and before ejbStore
            // runs the UPDATE.
            __WL_snap_balance = super.balance;
            if ( firstTimeModified ) {
                setStatement.append(", ");
            } else {
                firstTimeModified = true;
            }
            setStatement.append("bal = ?");
        }
        
        // Same test for accountType. Its clause always comes after bal, and ejbStore binds the
        // parameters in this same order.
        __WL_modified[1] = super.accountType != __WL_snap_accountType;
        if ( __WL_modified[1] == true ) {
            setModified = false;
            __WL_snap_accountType = super.accountType;
            if ( firstTimeModified ) {
                setStatement.append(", ");
            } else {
                firstTimeModified = true;
            }
            setStatement.append("type = ?");
        }
        

        if ( setModified ) {
           // no field changed, so there is nothing to write
           setStatement = null;
        }
        if (setStatement == null) {
        return null;
    } else {
        return setStatement.toString();
    }
    }

    /**
     * Looks up a row by primary key and returns true as soon as one exists. Failures come out as
     * PersistenceRuntimeException; in __WL_create that is caught, and the insert's own
     * SQLException is thrown instead.
     */
    private boolean __WL_exists(Object __WL_pkey) throws Exception
    {
         if (__WL_verbose)
             System.out.println(new StringBuffer().append("containerManaged_rp7qqq__WebLogic_CMP_RDBMS")
                 .append(".exists: ").append(__WL_pkey).toString());

        java.sql.Connection conn = null;
        java.sql.PreparedStatement selectStatement = null;
        java.sql.ResultSet rs = null;
        try {
                      // The key must be a String; any other type fails the cast with
                      // ClassCastException, which the RuntimeException branch rethrows as is.
                      java.lang.String pk = (java.lang.String)__WL_pkey;
          
                   conn = __WL_pm.getConnection();
                      selectStatement = conn.
                         prepareStatement("select * from ejbAccounts where id = ?");
                      {
              // Same binding as in __WL_create: when setParamNull returns false the key goes in
              // with setString, or as an ASCII stream once it is longer than 4000 characters.
              if (! __WL_pm.setParamNull
               (selectStatement, 1, pk,
                "accountId")) {
              if (pk.length() > 4000) {
                  selectStatement.setAsciiStream(1, 
                                                 new java.io.ByteArrayInputStream(pk.getBytes()),
                                                 pk.length()); } else {
                  selectStatement.setString(1, pk); }; };
          }
              rs = selectStatement.executeQuery();                
             if (rs.next()) {
                 if (__WL_verbose)
                     System.out.println("exists returning true");
                 return true;
             } else {
                 if (__WL_verbose)
                     System.out.println("exists returning false");
         }

        } catch (java.lang.RuntimeException rte) {
            if (__WL_debug)
                System.out.println("throwing runtime exception");
            throw rte;
         } catch (java.lang.Exception ex) {
             if (__WL_debug)
                 System.out.println("throwing ejbeception" );     
            throw new weblogic.ejb20.persistence.spi.PersistenceRuntimeException(ex);
        } finally {
            __WL_pm.releaseResources(conn, selectStatement, rs);
        }
        // Reached only when the query returned no row; the early return above skips it when a row
        // exists.
        return false;
    }

/**
 * Entity beans here take part only in container-managed transactions, so this and its setter throw
 * AssertionError when called.
 */
public javax.transaction.Transaction __WL_getBeanManagedTransaction() { throw new weblogic.utils.AssertionError("Entity beans can't have bean-managed transactions"); }

public javax.ejb.EJBContext __WL_getEJBContext() { return __WL_EJBContext; }

public javax.ejb.EntityContext __WL_getEntityContext()  { return null; }

public int __WL_getMethodState() { return __WL_method_state; }

public weblogic.ejb20.persistence.spi.PersistenceManager __WL_getPersistenceManager()  { return null; }

/**
 * The primary key is accountId as currently held in the bean, not the key from the entity context.
 */
public java.lang.Object __WL_getPrimaryKey()  { 
            return super.accountId; }

/**
 * Resets the persistent fields to their Java defaults: null strings and 0 balance. It runs in the
 * constructor, before create and load, on passivate and remove, and on each pooled instance before
 * a finder fills it, so no values linger from an earlier identity.
 */
public void __WL_initialize() {
                      super.accountType = null;
              
           super.balance = 0;
              
                      super.accountId = null;
              }

public boolean __WL_isBusy() { return __WL_busy; }

private void __WL_print_byte_array(byte[] b)
{
    if (b != null) {
        Debug.say("Length: " + b.length);
        for (int i=0; i<b.length; i++) {
            Debug.say("** b[" + i + "] = " + b[i]);
        }
    } else {
        Debug.say("** NULL **");
    }
}
public void __WL_setBeanManagedTransaction(javax.transaction.Transaction t) { throw new weblogic.utils.AssertionError("Entity beans can't have bean-managed transactions"); }

public void __WL_setBusy(boolean status) { __WL_busy = status; }

public void __WL_setEJBContext(javax.ejb.EJBContext ctx) { __WL_EJBContext = ctx; }

public void __WL_setMethodState(int state) { __WL_method_state = state; }

/**
 * Returns an independent copy of the array so that later changes to the original do not alter the
 * copy; a null array gives null.
 */
private byte[] __WL_snapshot_byte_array(byte[] b)
{
    if (b != null) {
        byte[] temp = new byte[b.length];
        System.arraycopy(b, 0, temp, 0, b.length);
        return temp;
    } else {
        return null;
    }
}
public void __WL_store(boolean refresh) { }

/**
 * Runs the bean's own ejbLoad without reading the database, then takes a snapshot so the current
 * field values become the baseline for the next store.
 */
public void __WL_superEjbLoad()  { 
            int old_method_state = __WL_method_state;
            try {
                __WL_method_state = 16384; // ejbLoad
                super.ejbLoad();
                if ( __WL_snapshots_enabled ) __WL_take_snapshot(); 
            } finally {
                    __WL_method_state = old_method_state;
            } }

/**
 * Clears every dirty flag and records the current field values as the baseline that
 * __WL_determineSetString compares against.
 */
private void __WL_take_snapshot() {
        for (int index = 0 ; index < __WL_modified.length; index++)
            __WL_modified[index] = false;

        __WL_snap_balance = super.balance;
        __WL_snap_accountType = super.accountType;
        
    }

public void ejbActivate()  { 
            int old_method_state = __WL_method_state;
            try {
                __WL_method_state = 32; // ejbActivate
                super.ejbActivate();
            } finally {
                    __WL_method_state = old_method_state;
            } }

/**
 * Resets the fields, lets AccountBean.ejbCreate assign them from the arguments, then inserts the
 * row through __WL_create and returns its key. CreateException, including DuplicateKeyException,
 * passes through after a console message; RuntimeException passes unchanged; any other exception,
 * such as an SQLException or the row-count failure, is wrapped in PersistenceRuntimeException.
 */
public java.lang.String ejbCreate(java.lang.String accountId, double balance, java.lang.String accountType) throws javax.ejb.CreateException
{
        int old_method_state = __WL_method_state;

        try {
            __WL_method_state = 4; // ejbCreate
            __WL_initialize();
            super.ejbCreate(accountId, balance, accountType);

            try {
                return (java.lang.String)__WL_create();

            } catch (javax.ejb.CreateException e) {
                System.out.println("throwing create exception.");
                throw e;
            } catch (java.lang.RuntimeException rte) {
                if (__WL_debug)
                    System.out.println("throwing runtime exception");
                throw rte;
            } catch (java.lang.Exception ex) {
                if (__WL_debug)
                    System.out.println("throwing ejbeception" );                
                throw new weblogic.ejb20.persistence.spi.PersistenceRuntimeException(ex);
            } 
        } finally {
            __WL_method_state = old_method_state;
        }
    }

  /**
   * Finds an account whose bal equals the argument exactly and returns a pooled instance filled
   * from the first matching row; any further rows are ignored. No match gives
   * ObjectNotFoundException.
   */
  public java.lang.Object ejbFindAccount(double number) throws javax.ejb.FinderException {
    if ( __WL_verbose )  weblogic.utils.Debug.say(
        new StringBuffer().append("containerManaged_rp7qqq__WebLogic_CMP_RDBMS")
        .append(".findAccount").toString() );

    java.sql.Connection conn = null;
    java.sql.PreparedStatement selectStatement = null;
    java.sql.ResultSet rs = null;

    try { 
           conn = __WL_pm.getConnection();    
    } catch (java.lang.Exception e) {
        // Released here because the finally block further down only covers the second try, and
        // this one throws before reaching it.
        __WL_pm.releaseResources(conn, selectStatement, rs);
        throw new javax.ejb.FinderException(
            new StringBuffer().append("Couldn't get connection: ")
            .append(weblogic.ejb20.cmp11.rdbms.RDBMSUtils.throwable2StackTrace(e))
                .toString());
    }
    java.lang.String selectString = "SELECT id, bal, type FROM ejbAccounts  WHERE (bal = ?)";

    if (__WL_verbose) {
        System.out.println(new StringBuffer().append("Finder produced statement string ")            .append(selectString).toString());
    }

    try {

          examples.ejb.basic.containerManaged.containerManaged_rp7qqq__WebLogic_CMP_RDBMS bean = null;
          selectStatement = conn.prepareStatement(selectString);
          // Matching is exact double equality in SQL, so 100.0 finds a stored 100.0, but a stored
          // value that only rounds to 100.0 is not found.
          selectStatement.setDouble(1, number);
          rs = selectStatement.executeQuery();

          if (rs.next()) {                
              bean = (examples.ejb.basic.containerManaged.containerManaged_rp7qqq__WebLogic_CMP_RDBMS) __WL_pm.getBeanFromPool();
             // reset the pooled bean to its initial values before filling it from rs

              bean.__WL_initialize();
              int index = 1;
                         // wasNull is checked right after each getString so a SQL NULL in id or
                         // type leaves the field null.
                         bean.accountId = rs.getString(index);
                         
                  if (rs.wasNull())
                      bean.accountId = null;
                  index++;
                       
                  // getDouble returns 0 for SQL NULL and there is no wasNull check, so a NULL bal
                  // is loaded as 0.0.
                  bean.balance = rs.getDouble(index);
                  
                  index++;
                       
                         bean.accountType = rs.getString(index);
                         
                  if (rs.wasNull())
                      bean.accountType = null;
                  index++;
          } else {
              if ( __WL_verbose ) weblogic.utils.Debug.say("Throwing FinderException because bean wasn't found.");
              // ObjectNotFoundException is a FinderException, so the first catch below rethrows it
              // unchanged instead of wrapping it in a generic message.
              throw new javax.ejb.ObjectNotFoundException("Bean not found in 'findAccount'.");
          }

          return bean;

    } catch (javax.ejb.FinderException fe) {
        throw fe;
    } catch (java.sql.SQLException sqe) {
    throw new javax.ejb.FinderException(new StringBuffer().append("Problem in findAccount while preparing or executing statement: '")
                .append(selectStatement).append("': ").append(EOL)                .append(weblogic.ejb20.cmp11.rdbms.RDBMSUtils.throwable2StackTrace(sqe)).toString());
    } catch (Exception e) {
          throw new javax.ejb.FinderException(new StringBuffer().append("Exception raised in findAccount ").append(EOL)
                  .append(weblogic.ejb20.cmp11.rdbms.RDBMSUtils.throwable2StackTrace(e)).toString());
    } finally {
        __WL_pm.releaseResources(conn, selectStatement, rs);
    }
  }

  /**
   * Returns a collection with a pooled instance for each row whose bal is strictly greater than
   * the argument; no match gives an empty list, not an exception. For example, with 1000.0 a row
   * with bal 1500.0 is included and one with exactly 1000.0 is not.
   */
  public java.util.Collection ejbFindBigAccounts(double number) throws javax.ejb.FinderException {
    

      if (__WL_verbose) weblogic.utils.Debug.say("containerManaged_rp7qqq__WebLogic_CMP_RDBMS.findBigAccounts");
    java.sql.Connection conn = null;
    java.sql.PreparedStatement selectStatement = null;
    java.sql.ResultSet rs = null;
    String query;
    try { 
        conn = __WL_pm.getConnection();
        query = "SELECT id, bal, type FROM ejbAccounts  WHERE (bal > ?)";
    } catch (java.lang.Exception e ) {
        __WL_pm.releaseResources(conn, selectStatement, rs);
        throw new javax.ejb.FinderException(
            new StringBuffer().append("Couldn't get connection: ")
            .append(weblogic.ejb20.cmp11.rdbms.RDBMSUtils.throwable2StackTrace(e))
                    .toString()); 
    }  
    try {
        selectStatement = conn.prepareStatement(query);
        {
        selectStatement.setDouble(1, number);
        }
        rs = selectStatement.executeQuery();  
    } catch (java.sql.SQLException e ) {
        // A failed prepare or execute releases resources right away, since the finally block below
        // belongs only to the next try.
        __WL_pm.releaseResources(conn, selectStatement, rs);
            throw new javax.ejb.FinderException(new StringBuffer().append
            ("Exception in findBigAccounts while preparing or executing statement: '")       .append(selectStatement).append("'").append(EOL).append(weblogic.ejb20.cmp11.rdbms.RDBMSUtils.throwable2StackTrace(e)).toString()); 
    }

    try {
        java.util.ArrayList result = new java.util.ArrayList();
        examples.ejb.basic.containerManaged.containerManaged_rp7qqq__WebLogic_CMP_RDBMS bean = null;

        // Each row gets its own instance from the pool, reset by __WL_initialize before its fields
        // are filled, so no values carry over from an earlier use of that instance.
        while (rs.next()) {
          bean = (examples.ejb.basic.containerManaged.containerManaged_rp7qqq__WebLogic_CMP_RDBMS)__WL_pm.getBeanFromPool();

          // reset the pooled bean to its initial values before filling it from rs
          
          bean.__WL_initialize();
          
          int index = 1;
                     bean.accountId = rs.getString(index);
                     
                  if (rs.wasNull())
                      bean.accountId = null;
                  index++;
    		   
           bean.balance = rs.getDouble(index);
           
           index++;
    		   
                     bean.accountType = rs.getString(index);
                     
                  if (rs.wasNull())
                      bean.accountType = null;
                  index++;
                
          result.add(bean);
        }       
        return result;
    } catch (java.sql.SQLException e) {
        throw new javax.ejb.FinderException(new StringBuffer()
            .append("Exception in 'findBigAccounts' while using result set: '")            .append(rs).append("'").append(EOL)            .append(weblogic.ejb20.cmp11.rdbms.RDBMSUtils.throwable2StackTrace(e)).toString());
    } catch (java.lang.Exception e) {
            throw new javax.ejb.FinderException(new StringBuffer().append
                 ("Exception executing finder 'findBigAccounts': ")
                 .append(weblogic.ejb20.cmp11.rdbms.RDBMSUtils  .throwable2StackTrace(e)).toString());
    }
    finally{
        // This finally also releases the connection and statement opened in the earlier try
        // blocks, once the rows have been read or the read has failed.
        __WL_pm.releaseResources(conn, selectStatement, rs);
    }
  }

  /**
   * Loads the row whose id equals accountId into a pooled instance and returns it, or throws
   * ObjectNotFoundException when there is no such row.
   */
  public java.lang.Object ejbFindByPrimaryKey(java.lang.String accountId) throws javax.ejb.FinderException {
    if ( __WL_verbose )  weblogic.utils.Debug.say(
        new StringBuffer().append("containerManaged_rp7qqq__WebLogic_CMP_RDBMS")
        .append(".findByPrimaryKey").toString() );

    java.sql.Connection conn = null;
    java.sql.PreparedStatement selectStatement = null;
    java.sql.ResultSet rs = null;

    try { 
           conn = __WL_pm.getConnection();    
    } catch (java.lang.Exception e) {
        __WL_pm.releaseResources(conn, selectStatement, rs);
        throw new javax.ejb.FinderException(
            new StringBuffer().append("Couldn't get connection: ")
            .append(weblogic.ejb20.cmp11.rdbms.RDBMSUtils.throwable2StackTrace(e))
                .toString());
    }
    java.lang.String selectString = "SELECT id, bal, type FROM ejbAccounts  WHERE (? = id)";

    if (__WL_verbose) {
        System.out.println(new StringBuffer().append("Finder produced statement string ")            .append(selectString).toString());
    }

    try {

          examples.ejb.basic.containerManaged.containerManaged_rp7qqq__WebLogic_CMP_RDBMS bean = null;
          selectStatement = conn.prepareStatement(selectString);
          {
        // A null key is bound as SQL NULL; since "NULL = id" is never true in SQL, a null key
        // finds no row and ends in ObjectNotFoundException.
        if (accountId == null)
            selectStatement.setNull(1, java.sql.Types.VARCHAR);
        else
            selectStatement.setString(1, accountId);
          }
          rs = selectStatement.executeQuery();

          if (rs.next()) {                
              bean = (examples.ejb.basic.containerManaged.containerManaged_rp7qqq__WebLogic_CMP_RDBMS) __WL_pm.getBeanFromPool();
             // reset the pooled bean to its initial values before filling it from rs

              bean.__WL_initialize();
              int index = 1;
                         bean.accountId = rs.getString(index);
                         
                  if (rs.wasNull())
                      bean.accountId = null;
                  index++;
                       
                  bean.balance = rs.getDouble(index);
                  
                  index++;
                       
                         bean.accountType = rs.getString(index);
                         
                  if (rs.wasNull())
                      bean.accountType = null;
                  index++;
          } else {
              if ( __WL_verbose ) weblogic.utils.Debug.say("Throwing FinderException because bean wasn't found.");
              throw new javax.ejb.ObjectNotFoundException("Bean not found in 'findByPrimaryKey'.");
          }

          return bean;

    } catch (javax.ejb.FinderException fe) {
        throw fe;
    } catch (java.sql.SQLException sqe) {
    throw new javax.ejb.FinderException(new StringBuffer().append("Problem in findByPrimaryKey while preparing or executing statement: '")
                .append(selectStatement).append("': ").append(EOL)                .append(weblogic.ejb20.cmp11.rdbms.RDBMSUtils.throwable2StackTrace(sqe)).toString());
    } catch (Exception e) {
          throw new javax.ejb.FinderException(new StringBuffer().append("Exception raised in findByPrimaryKey ").append(EOL)
                  .append(weblogic.ejb20.cmp11.rdbms.RDBMSUtils.throwable2StackTrace(e)).toString());
    } finally {
        __WL_pm.releaseResources(conn, selectStatement, rs);
    }
  }

  /**
   * Returns a pooled instance for each row whose type column is NULL, or an empty list when there
   * are none; the query takes no parameters.
   */
  public java.util.Collection ejbFindNullAccounts() throws javax.ejb.FinderException {
    

      if (__WL_verbose) weblogic.utils.Debug.say("containerManaged_rp7qqq__WebLogic_CMP_RDBMS.findNullAccounts");
    java.sql.Connection conn = null;
    java.sql.PreparedStatement selectStatement = null;
    java.sql.ResultSet rs = null;
    String query;
    try { 
        conn = __WL_pm.getConnection();
        query = "SELECT id, bal, type FROM ejbAccounts  WHERE type IS NULL";
    } catch (java.lang.Exception e ) {
        __WL_pm.releaseResources(conn, selectStatement, rs);
        throw new javax.ejb.FinderException(
            new StringBuffer().append("Couldn't get connection: ")
            .append(weblogic.ejb20.cmp11.rdbms.RDBMSUtils.throwable2StackTrace(e))
                    .toString()); 
    }  
    try {
        selectStatement = conn.prepareStatement(query);
        rs = selectStatement.executeQuery();  
    } catch (java.sql.SQLException e ) {
        __WL_pm.releaseResources(conn, selectStatement, rs);
            throw new javax.ejb.FinderException(new StringBuffer().append
            ("Exception in findNullAccounts while preparing or executing statement: '")       .append(selectStatement).append("'").append(EOL).append(weblogic.ejb20.cmp11.rdbms.RDBMSUtils.throwable2StackTrace(e)).toString()); 
    }

    try {
        java.util.ArrayList result = new java.util.ArrayList();
        examples.ejb.basic.containerManaged.containerManaged_rp7qqq__WebLogic_CMP_RDBMS bean = null;

        while (rs.next()) {
          bean = (examples.ejb.basic.containerManaged.containerManaged_rp7qqq__WebLogic_CMP_RDBMS)__WL_pm.getBeanFromPool();

          // reset the pooled bean to its initial values before filling it from rs
          
          bean.__WL_initialize();
          
          int index = 1;
                     bean.accountId = rs.getString(index);
                     
                  if (rs.wasNull())
                      bean.accountId = null;
                  index++;
    		   
           bean.balance = rs.getDouble(index);
           
           index++;
    		   
                     bean.accountType = rs.getString(index);
                     
                  if (rs.wasNull())
                      bean.accountType = null;
                  index++;
                
          result.add(bean);
        }       
        return result;
    } catch (java.sql.SQLException e) {
        throw new javax.ejb.FinderException(new StringBuffer()
            .append("Exception in 'findNullAccounts' while using result set: '")            .append(rs).append("'").append(EOL)            .append(weblogic.ejb20.cmp11.rdbms.RDBMSUtils.throwable2StackTrace(e)).toString());
    } catch (java.lang.Exception e) {
            throw new javax.ejb.FinderException(new StringBuffer().append
                 ("Exception executing finder 'findNullAccounts': ")
                 .append(weblogic.ejb20.cmp11.rdbms.RDBMSUtils  .throwable2StackTrace(e)).toString());
    }
    finally{
        __WL_pm.releaseResources(conn, selectStatement, rs);
    }
  }

/**
 * Resets the fields, reads the row for the context's primary key into them, then calls
 * AccountBean.ejbLoad so the bean sees the loaded values, and finally takes a snapshot so that a
 * store with no changes skips the database.
 */
public void ejbLoad()  { 
            int old_method_state = __WL_method_state;
            try {
                __WL_method_state = 16384; // ejbLoad
                __WL_initialize();

                try {
                        if (__WL_verbose)
                           weblogic.utils.Debug.say(new StringBuffer().append("containerManaged_rp7qqq__WebLogic_CMP_RDBMS")
                               .append(".ejbLoad").append(__WL_ctx.getPrimaryKey()).toString());

                    java.sql.Connection conn = null;
                    java.sql.PreparedStatement selectStatement = null;
                    java.sql.ResultSet rs = null;
                    try {
            	       // The key comes from __WL_ctx, so setEntityContext must have run first; a
            	       // non-String key fails the cast.
            	       java.lang.String pk = (java.lang.String)__WL_ctx.getPrimaryKey();
                       conn = __WL_pm.getConnection();

                       selectStatement = 
                           conn.prepareStatement(
                               "select id, bal, type from  ejbAccounts where id = ?");
                        {
                      if (! __WL_pm.setParamNull
                          (selectStatement, 1, pk,
                           "accountId")) {
                          if (pk.length() > 4000) {
                              selectStatement.setAsciiStream(1, 
                                                             new java.io.ByteArrayInputStream(pk.getBytes()),
                                                             pk.length()); } else {
                              selectStatement.setString(1, pk); };
                      }
                        }
                        rs = selectStatement.executeQuery();
                        // The query is by primary key, so only the first row is read; when no row
                        // exists, NoSuchEntityException is thrown.
                        if (rs.next()) {
			   int index = 1;
                                             super.accountId = rs.getString(index);
                                       
                  if (rs.wasNull())
                      super.accountId = null;
                  index++;
                   
                                                super.balance = rs.getDouble(index);
                                
                  index++;
                   
                                             super.accountType = rs.getString(index);
                                       
                  if (rs.wasNull())
                      super.accountType = null;
                  index++;
                   
                        } else {
                             if (__WL_verbose)
                                 weblogic.utils.Debug.say(
                                     new StringBuffer()
                                     .append("containerManaged_rp7qqq__WebLogic_CMP_RDBMS")
                                     .append(".ejbLoad could not  find primary key ")
                                     .append(pk).toString());
                             // NoSuchEntityException is a RuntimeException, so the outer
                             // RuntimeException branch rethrows it unchanged instead of wrapping
                             // it in PersistenceRuntimeException.
                             throw new javax.ejb.NoSuchEntityException(
                                 new StringBuffer()
                                 .append("Bean with primary key: '")
                                 .append(pk)
                                 .append("' not found.").toString());
                        }
                    } finally {
                        __WL_pm.releaseResources(conn, selectStatement,
                            rs);
                    }
                } catch (java.lang.RuntimeException rte) {
                    if (__WL_debug)
                        System.out.println("throwing runtime exception");
                    throw rte;
                } catch (java.lang.Exception ex) {
                    if (__WL_debug)
                        System.out.println("throwing ejbeception" );                
                    throw new weblogic.ejb20.persistence.spi.PersistenceRuntimeException(ex);
                }

                super.ejbLoad();
                if ( __WL_snapshots_enabled ) __WL_take_snapshot(); 
            } finally {
                    __WL_method_state = old_method_state;
            } }

/**
 * AccountBean.ejbPassivate runs while the fields still hold this identity; only afterwards are the
 * fields and the string snapshot cleared.
 */
public void ejbPassivate()  { 
            int old_method_state = __WL_method_state;
            try {
                __WL_method_state = 64; // ejbPassivate
                super.ejbPassivate();
                __WL_initialize();
            __WL_clear_snapshot_variables();
            } finally {
                    __WL_method_state = old_method_state;
            } }

public void ejbPostCreate(java.lang.String accountId, double balance, java.lang.String accountType)  { 
            int old_method_state = __WL_method_state;
            try {
                __WL_method_state = 8; // ejbPostCreate
                super.ejbPostCreate(accountId, balance, accountType);
            } finally {
                    __WL_method_state = old_method_state;
            } }

/**
 * Calls AccountBean.ejbRemove before any SQL, so a RemoveException thrown there stops the delete
 * and passes to the caller. It then deletes the row for the context's primary key, throwing
 * NoSuchEntityException when no row was deleted.
 */
public void ejbRemove() throws javax.ejb.RemoveException
  {
        int old_method_state = __WL_method_state;
        try {
            __WL_method_state = 16; // ejbRemove
            if (__WL_verbose)    System.out.println(new StringBuffer().append(
                      "containerManaged_rp7qqq__WebLogic_CMP_RDBMS").append(".ejbRemove ")
                    .append(__WL_ctx.getPrimaryKey()).toString());        
            super.ejbRemove();

            java.sql.Connection conn = null;
                java.sql.PreparedStatement deleteStatement = null;
                try {
                    // The fields are cleared before the delete; this does not affect the statement
                    // because the key is read from __WL_ctx and not from accountId.
                    __WL_initialize();
            	java.lang.String pK = (java.lang.String)__WL_ctx.getPrimaryKey();
                    conn = __WL_pm.getConnection();

                    deleteStatement = conn.prepareStatement(
                        "delete from ejbAccounts where id = ?");            
                    {
                      if (! __WL_pm.setParamNull
                          (deleteStatement, 1, pK,
                           "accountId")) {
                          if (pK.length() > 4000) {
                              deleteStatement.setAsciiStream(1, 
                                                             new java.io.ByteArrayInputStream(pK.getBytes()),
                                                             pK.length()); } else {
                              deleteStatement.setString(1, pK); };
                      }
                    }
                    if ( deleteStatement.executeUpdate() == 0 ) {
                        throw new javax.ejb.NoSuchEntityException("Bean with primary key: '" + pK + "' not found.");
                    }
                } catch (java.lang.RuntimeException rte) {
                    if (__WL_debug)
                        System.out.println("throwing runtime exception");
                    throw rte;
                } catch (java.lang.Exception ex) {
                    if (__WL_debug)
                        System.out.println("throwing ejbeception" );                
                    throw new weblogic.ejb20.persistence.spi.PersistenceRuntimeException(ex);
                } finally {
                    __WL_pm.releaseResources(conn, deleteStatement,
                                             null);
                }
            } finally {
                __WL_method_state = old_method_state;
            }
       
  }

public void ejbRemoveWithoutDBUpdate() throws javax.ejb.RemoveException {  }

/**
 * Calls AccountBean.ejbStore first so that changes it makes are included, then writes only the
 * changed columns. When __WL_determineSetString returns null, the method returns without opening a
 * connection.
 */
public void ejbStore()  {
            int old_method_state = __WL_method_state;
            try {
                __WL_method_state = 32768; // ejbStore
                if (__WL_verbose)    System.out.println(new StringBuffer().append(
                      "containerManaged_rp7qqq__WebLogic_CMP_RDBMS").append(".ejbStore ")
                    .append(__WL_ctx.getPrimaryKey()).toString());
                super.ejbStore();
                
                String setString = __WL_determineSetString(); 
                  if (setString == null) {
                    // This implements the behavior that if no fields are
                    // dirty, the update is effectively a no-op and will not
                    // hit the database.
                    if (__WL_verbose) Debug.say("** Skipping database write for" +
                        "read-only transaction");
                    return;
                }    

                  // Without updates enabled the set string is still computed, and the snapshot
                  // still moves, but no SQL is run.
                  if(__WL_updateable){
                          if (__WL_verbose)
                              Debug.say("containerManaged_rp7qqq__WebLogic_CMP_RDBMS" + ".ejbStore: bean is updatable.");

                          java.sql.PreparedStatement updateStatement = null;                
                          java.sql.Connection conn = null;
                          try {
                           java.lang.String pKey = (java.lang.String)__WL_ctx.getPrimaryKey();
                            String sql = new StringBuffer().append("UPDATE ejbAccounts SET ").    	               		 append(setString).append(" WHERE ").
                		 append("id = ?").toString();
                            if (__WL_verbose)
                                Debug.say(new StringBuffer().append("sql: ")
                                    .append(sql).toString());

                            conn = __WL_pm.getConnection();
                            updateStatement = conn.prepareStatement(sql);
                             // Placeholders are numbered in the order the set string lists them.
                             // With both fields changed, bal is 1, type is 2 and id is 3; with
                             // only type changed, type is 1 and id is 2.
                             int index = 1;
                            // With snapshots off, the set string always lists both columns, so
                            // both are bound whatever the flags say.
                            if ( __WL_snapshots_enabled == false || __WL_modified[0] == true ) {
                                              {
                  updateStatement.setDouble(index, super.balance);
                }
                
                		index++;
                		__WL_modified[0] = false;
                            }
                            // accountType uses the same null-or-stream binding as the insert, at
                            // the running index instead of a fixed position.
                            if ( __WL_snapshots_enabled == false || __WL_modified[1] == true ) {
                                              {
                  if (! __WL_pm.setParamNull
                      (updateStatement, index, super.accountType,
                       "accountType"))
                  if (super.accountType.length() > 4000) {
                      updateStatement.setAsciiStream(index, 
                                                     new java.io.ByteArrayInputStream(super.accountType.getBytes()),
                                                     super.accountType.length()); } else {
                      updateStatement.setString(index, super.accountType); }
                }
                
                		index++;
                		__WL_modified[1] = false;
                            }
                             
                            {
                      // The key binds to the last placeholder, the one in the WHERE clause, after
                      // all SET values.
                      if (! __WL_pm.setParamNull
                          (updateStatement, index, pKey,
                           "accountId")) {
                          if (pKey.length() > 4000) {
                              updateStatement.setAsciiStream(index,
                                                             new java.io.ByteArrayInputStream(pKey.getBytes()),
                                                             pKey.length()); } else {
                              updateStatement.setString(index,
                                  pKey); };
                      }
                        }
                                    // Zero updated rows means the row is gone, which is reported
                                    // as NoSuchEntityException; like other runtime exceptions it
                                    // passes through the first catch unchanged.
                                    if ( updateStatement.executeUpdate() == 0 ) {
                                        throw new javax.ejb.NoSuchEntityException("Bean with primary key: '" + pKey
                                                        + "' not found.");
                                    }
                        } catch (java.lang.RuntimeException rte) {
                            if (__WL_debug)
                                System.out.println("throwing runtime exception");
                            throw rte;
                        } catch (java.lang.Exception ex) {
                            if (__WL_debug)
                                System.out.println("throwing ejbeception" );                
                            throw new weblogic.ejb20.persistence.spi.PersistenceRuntimeException(ex);
                        }
                        finally {
                           // The statement is closed and the connection handed back to the manager
                           // here, not through releaseResources. Any failure while doing so
                           // becomes an EJBException, which replaces an exception already thrown
                           // from the try block.
                           try {
                                if (updateStatement != null)
                                    updateStatement.close();
                                __WL_pm.releaseConnection(conn);
			   } catch (Exception x) {
                           if (__WL_debug)
                               x.printStackTrace();
                           throw new javax.ejb.EJBException(x);
			}
                        }
                } 
            } finally {
                    __WL_method_state = old_method_state;
            } 
            }

/**
 * Adds only this instance to the cascade-delete list; the map, the foreign-key list and the flag
 * are not used.
 */
public void makeCascadeDelList(java.util.Map delMap, java.util.List cascadeDelete,
java.util.List nullifyFK, boolean configuredCascadeDelete)
    throws java.lang.Exception {

            cascadeDelete.add(this); }

/**
 * Stores the context after AccountBean sees it; __WL_ctx supplies the primary key for ejbLoad,
 * ejbStore and ejbRemove.
 */
public void setEntityContext(javax.ejb.EntityContext ctx)  { 
            int old_method_state = __WL_method_state;
            try {
                __WL_method_state = 1; // setEntityContext
                super.setEntityContext(ctx);
                __WL_ctx = ctx;
            } finally {
                    __WL_method_state = old_method_state;
            } }

public void unsetEntityContext()  { 
            int old_method_state = __WL_method_state;
            try {
                __WL_method_state = 2; // unsetEntityContext
                super.unsetEntityContext();
            } finally {
                    __WL_method_state = old_method_state;
            } }

}
