/*
 * Stateless bean that gives create, edit, remove, find and findAll access to TipoDocumento
 * entities through the container-injected EntityManager; findAll runs a JPQL query over every row.
 */
package calmevex.servicios;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import calmevex.dominio.TipoDocumento;

@Stateless
public class TipoDocumentoFacade implements TipoDocumentoFacadeRemote {
	@PersistenceContext
	private EntityManager em;

	public void create(TipoDocumento tipoDocumento) {
		em.persist(tipoDocumento);
	}

	public void edit(TipoDocumento tipoDocumento) {
		em.merge(tipoDocumento);
	}

	/**
	 * The entity is merged first because EntityManager.remove needs a managed instance, and one
	 * passed in by a remote client arrives detached.
	 */
	public void remove(TipoDocumento tipoDocumento) {
		em.remove(em.merge(tipoDocumento));
	}

	public TipoDocumento find(Object id) {
		return em.find(TipoDocumento.class, id);
	}

	@SuppressWarnings("unchecked")
	public List<TipoDocumento> findAll() {
		return em.createQuery("select object(o) from TipoDocumento as o").getResultList();
	}
}
