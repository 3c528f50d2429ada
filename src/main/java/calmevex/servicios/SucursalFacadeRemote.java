/*
 * Remote view of SucursalFacade: one branch by key, or all branches.
 */
package calmevex.servicios;

import java.util.List;

import javax.ejb.Remote;

import calmevex.dominio.Sucursal;

@Remote
public interface SucursalFacadeRemote {
	Sucursal find(Object id);
	List<Sucursal> findAll();
}
