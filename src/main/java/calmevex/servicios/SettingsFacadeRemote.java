/*
 * Remote view for looking up a parameter value by branch id and parameter code.
 */
package calmevex.servicios;

import javax.ejb.Remote;

@Remote
public interface SettingsFacadeRemote {
	String getParametro(String sucursalId, String codigo);
}
