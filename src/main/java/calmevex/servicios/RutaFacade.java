/*
 * Stateless session bean that reads and writes Ruta entities through the injected EntityManager.
 * It mixes plain JPA entity operations, one named query and native SQL over the route and branch
 * tables. Origin and destination lookups join paq_rutas_tbl with paq_sucursales_tbl and map the
 * rows back onto Sucursal entities.
 */
package calmevex.servicios;

import java.math.BigDecimal;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import calmevex.dominio.Ruta;
import calmevex.dominio.Sucursal;

@Stateless
public class RutaFacade implements RutaFacadeRemote {
    @PersistenceContext
    private EntityManager em;


	public void create(Ruta ruta) {
		em.persist(ruta);
	}

	public void edit(Ruta ruta) {
		em.merge(ruta);
	}

	public void remove(Ruta ruta) {
		// remove only accepts a managed instance, so a detached Ruta sent by a remote client is
		// merged first and the managed copy is the one removed.
		em.remove(em.merge(ruta));
	}

	public Ruta find(Object id) {
		return em.find(Ruta.class, id);
	}

	@SuppressWarnings("unchecked")
	public List<Ruta> findAll() {
		return em.createQuery("select object(o) from Ruta as o").getResultList();
	}
	
	public Ruta findByOrigenDestino(Sucursal origen, Sucursal destino){
		Query q = em.createNamedQuery("Ruta.findByOrigenDestino");
		q.setParameter("origen", origen);
		q.setParameter("destino", destino);
		// getSingleResult throws NoResultException when no route links the two branches, and
		// NonUniqueResultException when more than one does.
		return (Ruta)q.getSingleResult();		
	}
	public boolean isOrigenValido(BigDecimal origenId){
		StringBuffer qry = new StringBuffer();
		// The query yields one row when at least one route starts at the given origin and no rows
		// otherwise, so the answer is whether the result list is empty.
		qry.append("select 1 from dual where exists(select rowid from paq_rutas_tbl r");
		qry.append(" where r.ruta_origen = ");
		qry.append(origenId);
		qry.append(")");
		System.out.println("QRY:: RutaFacade - getOrigenValido: ");
		System.out.println(qry.toString());
		Query q = em.createNativeQuery(qry.toString());		
		return !q.getResultList().isEmpty();
	}
	public List getDestinos(BigDecimal origenId){
		StringBuffer qry = new StringBuffer();
		qry.append("select s.* from paq_rutas_tbl r, paq_sucursales_tbl s ");
		qry.append(" where r.ruta_origen = ");
		qry.append(origenId);
		qry.append(" and s.sucursal_id = r.ruta_destino");
		System.out.println("QRY:: RutaFacade - getDestinos: ");
		System.out.println(qry.toString());
		// To map native rows onto Sucursal, the select list must supply the branch table's
		// columns, hence s.*. The result has one entry per route leaving the origin.
		Query q = em.createNativeQuery(qry.toString(), Sucursal.class);		
		return q.getResultList();
	}
	public List getOrigenes(){
		StringBuffer qry = new StringBuffer();
		// distinct makes a branch that starts several routes appear only once.
		qry.append("select distinct s.* from paq_rutas_tbl r, paq_sucursales_tbl s ");
		qry.append(" where ");		
		qry.append(" s.sucursal_id = r.ruta_origen");
		System.out.println("QRY:: RutaFacade - getOrigenes: ");
		System.out.println(qry.toString());
		Query q = em.createNativeQuery(qry.toString(), Sucursal.class);		
		return q.getResultList();
	}
}
