/*
 * Stateless bean that finds a branch and a user by id through named queries, lists payment
 * methods, and records a cash collection with a native insert.
 */
package calmevex.servicios;

import java.math.BigDecimal;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import calmevex.dominio.FormaPago;
import calmevex.dominio.Sucursal;
import calmevex.dominio.Usuario;

@Stateless
public class TemporalBean implements TemporalRemote {
	@PersistenceContext
	private EntityManager em;

	public Sucursal findBySucursalId(BigDecimal sucursalId){
		Query q = em.createNamedQuery("Sucursal.findBySucursalId");
		q.setParameter("sucursalId",sucursalId);
		// getSingleResult throws NoResultException when the id has no match, so this method does
		// not return null.
		return (Sucursal)q.getSingleResult();
	}
	public Usuario findByUsuarioId(BigDecimal usuarioId){
		Query q = em.createNamedQuery("Usuario.findByUsuarioId");
		q.setParameter("usuarioId",usuarioId);
		return (Usuario)q.getSingleResult();
    }
	@SuppressWarnings("unchecked")
	public List<FormaPago> findFormasPago(){
		// Each row of paq_formaspago_tbl is mapped onto a FormaPago entity.
		Query q = em.createNativeQuery("select * from paq_formaspago_tbl", FormaPago.class);
    	return q.getResultList();
	}
	public void realizarRecoleccion(BigDecimal sucursalId, 
									BigDecimal empleadoId, 
									float monto){
		StringBuffer sb = new StringBuffer();
		// The row id comes from the seq_recolecciones sequence and the date from the database's
		// sysdate, so only amount, employee and branch come from the caller. executeUpdate runs
		// inside the container-managed transaction.
		sb.append("insert into paq_recolecciones_tbl (recoleccion_id,monto,fecha,empleado_id,sucursal_id) ");
		sb.append("values (");
		sb.append("seq_recolecciones.nextval");
		sb.append(",");
		sb.append(monto);
		sb.append(",");
		sb.append("sysdate");
		sb.append(",");
		sb.append(empleadoId);
		sb.append(",");
		sb.append(sucursalId);
		sb.append(")");
		em.createNativeQuery(sb.toString()).executeUpdate();		
	}
	public List prueba_TRM(int medidaId, int rango ){
		// Returns TarifaGP rows filtered by medida id alone.
		String qry = "select object(t) from TarifaGP as t where  t.medida.medidaId = "+ 
					medidaId;
		Query q =em.createQuery(qry);
		return q.getResultList();		
	}	
	public void getCon(){
		
	}
	public int iniciarCorte(BigDecimal sucursalId, 
			BigDecimal empleadoId, 
			float fondo){
		return 0;
	}
}
