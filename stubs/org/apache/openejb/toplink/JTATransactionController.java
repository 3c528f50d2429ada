/*
 * Stand-in: OpenEJB 8 names this class as TopLink's "toplink.target-server" but no longer ships it.
 * It makes TopLink Essentials join the container's JTA transactions through OpenEJB's own
 * transaction manager.
 */
package org.apache.openejb.toplink;

import javax.transaction.TransactionManager;

import org.apache.openejb.OpenEJB;

public class JTATransactionController extends oracle.toplink.essentials.transaction.JTATransactionController {

    @Override
    protected TransactionManager acquireTransactionManager() throws Exception {
        return OpenEJB.getTransactionManager();
    }
}
