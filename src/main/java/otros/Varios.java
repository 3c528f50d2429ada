/*
 * Reads the database server's current date and time through a native query on the EntityManager.
 */
package otros;

import java.util.Date;
import java.util.Vector;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class Varios {
    public static Date getFechaActual(EntityManager em){
        String qry = "select sysdate from dual";
        Query q = em.createNativeQuery(qry);
        return (Date) ((Vector) q.getSingleResult()).get(0);
    }
}
