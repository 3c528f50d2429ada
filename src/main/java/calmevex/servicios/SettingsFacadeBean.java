/*
 * Resolves a configuration value from its code in two steps. The definition row says whether the
 * parameter is global or per branch, and the value is then read from the matching table.
 */
package calmevex.servicios;

import java.util.Vector;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class SettingsFacadeBean implements SettingsFacadeRemote {
	@PersistenceContext
	private EntityManager em;
	
	/**
	 * Devuelve el valor del parametro global o de la sucursal segun su tipo.
	 */
	public String getParametro(String sucursalId, String codigo){
		String qry = 
			"  select parametro_tipo, to_char(parametro_config_id)  "+ 
		    " from paq_parametros_config_tbl pc "+
		    " where parametro_codigo = ?1";
		// The single result row is cast to a Vector of two columns: the type, and the config id
		// turned into text by to_char, which is why both are read as String. getSingleResult
		// throws if the code has no definition or has several.
		Vector v = (Vector)em.createNativeQuery(qry).setParameter(1, codigo).getSingleResult();
		String paTipo = (String) v.get(0);
		String paId = (String) v.get(1);
		String valor;
		// Any type other than exactly "Global" is read from the branch table, so sucursalId only
		// matters on that path.
		if(paTipo.equals("Global")){
			qry = 
				"select parametro_valor "+
				" from  paq_global_parametros_tbl " +
				" where parametro_config_id = " + paId;
			valor = (String)((Vector)em.createNativeQuery(qry).getSingleResult()).get(0);
		}else{
			qry = 
				"select parametro_valor "+
				" from PAQ_SUCURSAL_PARAMETROS_TBL "+
				" where parametro_config_id = "+ paId +
				" and sucursal_id = ?1";
			valor = (String)((Vector)em.createNativeQuery(qry).setParameter(1, sucursalId).getSingleResult()).get(0);			
		}
		return valor;
	}
}
