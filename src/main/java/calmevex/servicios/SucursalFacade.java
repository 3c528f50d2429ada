/*
 * Stateless bean offering read access to Sucursal entities, either by primary key or as a full
 * list.
 */
package calmevex.servicios;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import calmevex.dominio.Sucursal;

@Stateless
public class SucursalFacade implements SucursalFacadeRemote {
	@PersistenceContext
	private EntityManager em;
	
	/**
	 * em.find returns null, rather than throwing, when no branch has the given id.
	 */
	public Sucursal find(Object id) {
		return em.find(Sucursal.class,id);
	}

	@SuppressWarnings("unchecked")
	public List<Sucursal> findAll(){
		return em.createQuery("select object(o) from Sucursal as o").getResultList();
	}
}
