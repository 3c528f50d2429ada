/*
 * Remote view of ServicioFacade for finding a service by key, listing all services, or getting the
 * fixed subset.
 */
package calmevex.servicios;

import java.util.List;

import javax.ejb.Remote;

import calmevex.dominio.Servicio;

@Remote
public interface ServicioFacadeRemote {
	Servicio find(Object pk);
	List findAll();
	List<Servicio> getServiciosGP();
}
