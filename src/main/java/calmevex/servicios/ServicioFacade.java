/*
 * Stateless bean giving read access to Servicio entities, either all of them or a fixed subset
 * picked by id in a native query.
 */
package calmevex.servicios;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import calmevex.dominio.Servicio;

@Stateless
public class ServicioFacade implements ServicioFacadeRemote {
	@PersistenceContext
	private EntityManager em;

	public Servicio find(Object pk) {
		return em.find(Servicio.class, pk);
	}
	public List findAll(){
		return em.createQuery("select object(o) from Servicio as o").getResultList();
	}	
	@SuppressWarnings("unchecked")
	public List<Servicio> getServiciosGP(){
		// Only rows whose servicio_id appears in the literal list of this query are returned,
		// mapped onto Servicio; changing that subset means editing this string.
		Query q = em.createNativeQuery("select s.* from paq_servicios_tbl s where s.servicio_id in (2,3,6)",Servicio.class);		
		return q.getResultList();
	}
}
