// Stand-in for WebLogic's persistence manager type, which the bean is set up with.
package weblogic.ejb20.persistence.spi;

public interface PersistenceManager {
}
