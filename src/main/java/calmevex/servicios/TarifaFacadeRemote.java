/*
 * Remote view of TarifaFacadeBean. It covers per-package and per-route charge calculation, the two
 * rate matrices, saving edited rates, and the catalog lookups the matrices are built from.
 */
package calmevex.servicios;

import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

import javax.ejb.Remote;

import calmevex.dominio.Medida;
import calmevex.dominio.Ruta;

@Remote
public interface TarifaFacadeRemote {
	BigDecimal getTotFlete(Ruta ruta, List paquetes);
	BigDecimal getFlete(BigDecimal rutaId,float peso);
	BigDecimal getTotFleje(List paquetes);
	BigDecimal getFleje(float peso);
	BigDecimal getTarifaFleteServiciosGP(BigDecimal rutaId,
										 float peso,
										 int rango, 
										 int num_servicios);
	BigDecimal getTarifaFleteGP(BigDecimal rutaId,
						        float peso,
						        int rango);
	/**
	 * Both matrix methods return a two-element Object array holding the header columns and the row
	 * data.
	 */
	Object getMatrizTarifasMostrador() throws Exception;
	Object getMatrizTarifasGP(int rango) throws Exception;
	void guardarTarifas(Vector tarifasNuevas, Vector tarifasModificadas) throws Exception;
	List getTarifasMostrador();
	List findTarifasGPbyRangoMedida(Medida medida,int rango, int numServicios );
	List findTarifasbyMedida(Medida medida);
	List getDistancias();
	List getMedidas();
	List getRangosGP();
}
