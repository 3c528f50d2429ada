/*
 * Remote interface implemented by VariosBean, declaring no methods.
 */
package calmevex.servicios;

import javax.ejb.Remote;

@Remote
public interface VariosRemote {

}
