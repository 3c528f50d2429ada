/*
 * Computes shipping charges and builds rate tables. Freight and strapping amounts come from
 * database functions called through native selects from dual, and the total methods sum them per
 * package. Each matrix method builds a header array (fixed label columns followed by every
 * Distancia) and rows per Medida. It places each rate in the column of its distance, found by
 * buscarDistanciaEnColumnas, and returns the pair as a two-element Object array. guardarTarifas
 * persists new Tarifa and TarifaGP objects and merges modified ones.
 */
package calmevex.servicios;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import calmevex.dominio.Distancia;
import calmevex.dominio.Medida;
import calmevex.dominio.Paquete;
import calmevex.dominio.Ruta;
import calmevex.dominio.Tarifa;
import calmevex.dominio.TarifaGP;

@Stateless
public class TarifaFacadeBean implements TarifaFacadeRemote {
	@PersistenceContext
	private EntityManager em;

	/**
	 * Adds getFlete for each package, using the route id and the package's getPesoMayor, so there
	 * is one database call per package. An empty list yields zero.
	 */
	public BigDecimal getTotFlete(Ruta ruta,List paquetes){
		BigDecimal flete = BigDecimal.ZERO;
		Iterator it = paquetes.iterator();
		// calcula suma de flete de todos los paquetes
		while(it.hasNext()){
			Paquete paq = (Paquete)it.next();
			flete = flete.add(getFlete(ruta.getRutaId(),paq.getPesoMayor()));
			System.out.println("flete: "+flete);
		}
		return flete;
	}
	public BigDecimal getFlete(BigDecimal rutaId,
											float peso){
		StringBuffer sb = new StringBuffer();
		sb.append("select dametarifa(");
		sb.append(rutaId);
		sb.append(",");
		sb.append(peso);
		sb.append(") from dual");
		Query q = em.createNativeQuery(sb.toString());
		// The function's value is the first column of the one result row.
		return (BigDecimal)((Vector)q.getSingleResult()).get(0);
	}
	/**
	 * Same summing as getTotFlete but without a route: each package's getPesoMayor feeds
	 * damefleje.
	 */
	public BigDecimal getTotFleje(List paquetes){
		BigDecimal fleje = BigDecimal.ZERO;
		Iterator it = paquetes.iterator();
		// calcula suma de fleje de todos los paquetes
		while(it.hasNext()){
			Paquete paq = (Paquete)it.next();
			fleje = fleje.add(getFleje(paq.getPesoMayor()));
		}
		return fleje;
	}
	public BigDecimal getFleje(float peso){
		StringBuffer sb = new StringBuffer();
		sb.append("select damefleje(");
		sb.append(peso);
		sb.append(") from dual");
		Query q = em.createNativeQuery(sb.toString());
		return (BigDecimal)((Vector)q.getSingleResult()).get(0);
	}
	public BigDecimal getTarifaFleteServiciosGP(BigDecimal rutaId,
													float peso,
													int rango,
													int num_servicios){
		// The arguments are written as text into the call. For example, rutaId 10, peso 2.5, rango
		// 1 and num_servicios 2 give "select DAMETARIFAFLETECSERVICIOSGP(10,2.5,1,2) from dual".
		StringBuffer sb = new StringBuffer();
		sb.append("select DAMETARIFAFLETECSERVICIOSGP(");
		sb.append(rutaId);
		sb.append(",");
		sb.append(peso);
		sb.append(",");
		sb.append(rango);
		sb.append(",");
		sb.append(num_servicios);
		sb.append(") from dual");
		Query q = em.createNativeQuery(sb.toString());
		return (BigDecimal)((Vector)q.getSingleResult()).get(0);
	}
	public BigDecimal getTarifaFleteGP(BigDecimal rutaId,
									   float peso,
									   int rango){
		StringBuffer sb = new StringBuffer();
		sb.append("select DAMETARIFAFLETEGP(");
		sb.append(rutaId);
		sb.append(",");
		sb.append(peso);
		sb.append(",");
		sb.append(rango);
		sb.append(") from dual");
		Query q = em.createNativeQuery(sb.toString());
		return (BigDecimal)((Vector)q.getSingleResult()).get(0);
	}
	public Object getMatrizTarifasMostrador() throws Exception{
		// obtiene los encabezados de las columnas
		List distancias = this.getDistancias();
		// Three label columns precede the distances. With four distances the header has seven
		// entries and the distances sit at indices 3 to 6.
		Object[] columnas = new Object[distancias.size() + 3];
		columnas[0] = "MEDIDAS";
		columnas[1] = "VOLUMEN CM3";
		columnas[2] = "PESO KG.";
		int i = 3;
		Iterator<Distancia> it = distancias.iterator();
		while(it.hasNext()){
			Distancia distancia = it.next();
			columnas[i++] = distancia;
		}
		// obtiene los datos de la matriz
		System.out.println("********************* MatrizTarifasMostrador --- datos");
		List medidas = getMedidas();
		// One row per Medida. A cell whose distance has no rate for that medida stays null.
		Object[][] resMatriz = new Object[medidas.size()][columnas.length];
		int renglon = 0;
		Iterator<Medida> itMedidas = medidas.iterator();
		while(itMedidas.hasNext()){
			Medida medida = itMedidas.next();
			List tarifas = findTarifasbyMedida(medida);
			resMatriz[renglon][0] = medida;
			resMatriz[renglon][1] = medida.getVolumen();
			resMatriz[renglon][2] = medida.getPeso();
			int indice = 0;
			Iterator<Tarifa> itTarifas = tarifas.iterator();
			while(itTarifas.hasNext()){
				Tarifa tarifa = itTarifas.next();
				indice = buscarDistanciaEnColumnas(columnas,tarifa.getDistancia());
				// A rate whose distance is not among the header columns is skipped, leaving no
				// cell for it.
				if(indice == -1) continue;
				resMatriz[renglon][indice] = tarifa;
			}
			renglon++;
		}
		// Callers get the header columns at index 0 and the row data at index 1.
		return new Object[]{columnas,resMatriz};		
	}
	
	public Object getMatrizTarifasGP(int rango) throws Exception{
		System.out.println("rango: "+ rango);
		int max_num_servicios = 3;		
		// obtiene los encabezados de las columnas
		List distancias = this.getDistancias();
		// The extra leading "NUM. SERV." column shifts the labels, so distances start at index 4
		// here.
		Object[] columnas = new Object[distancias.size() + 4];
		columnas[0] = "NUM. SERV.";
		columnas[1] = "MEDIDAS";
		columnas[2] = "VOLUMEN CM3";
		columnas[3] = "PESO KG.";
		int i = 4;
		Iterator<Distancia> it = distancias.iterator();
		while(it.hasNext()){
			Distancia distancia = it.next();
			columnas[i++] = distancia;
		}
		// obtiene los datos de la matriz
		System.out.println("\n********************* MatrizTarifasGuiasPrepagadas --- datos");
		List medidas = getMedidas();
		// Each Medida gets one row per service count from 0 to max_num_servicios inclusive, which
		// is four rows. For example, 5 medidas give 20 rows.
		int num_filas = medidas.size() * (max_num_servicios + 1);
		Object[][] resMatriz = new Object[num_filas][columnas.length];
		int renglon = 0;
		Iterator<Medida> itMedidas = medidas.iterator();
		while(itMedidas.hasNext()){
			Medida medida = itMedidas.next();
			System.out.println("medida: " + medida.toString());
			for(int numServicios = 0; numServicios <= max_num_servicios; numServicios++){
				List tarifas = findTarifasGPbyRangoMedida(medida,rango,numServicios);
				System.out.println("tarifas.size: " + tarifas.size());
				resMatriz[renglon][0] = numServicios;
				resMatriz[renglon][1] = medida;
				resMatriz[renglon][2] = medida.getVolumen();
				resMatriz[renglon][3] = medida.getPeso();
				int indice = 0;
				Iterator<TarifaGP> itTarifas = tarifas.iterator();
				while(itTarifas.hasNext()){
					TarifaGP tarifa = itTarifas.next();
					System.out.println("tarifa encontrada: " + tarifa.toString());
					// buscarDistanciaEnColumnas starts scanning at index 3, which here holds the
					// "PESO KG." string; the instanceof check skips it, so matches still land at
					// index 4 or later.
					indice = buscarDistanciaEnColumnas(columnas,tarifa.getDistancia());
					if(indice == -1) continue;
					resMatriz[renglon][indice] = tarifa;
				}
				renglon++;
			}
		}
		return new Object[]{columnas,resMatriz};
	}

	/**
	 * All new objects are persisted before any modified ones are merged. Elements that are neither
	 * Tarifa nor TarifaGP are ignored in both vectors.
	 */
	public void guardarTarifas(Vector tarifasNuevas, Vector tarifasModificadas) throws Exception{
		Iterator itNuevas = tarifasNuevas.iterator();
		while(itNuevas.hasNext()){
			Object obj = itNuevas.next();
			if(obj instanceof Tarifa){
			    Tarifa tarifa = (Tarifa)obj;
			    System.out.println("**************************************** persist Tarifa");
			    em.persist(tarifa);
			    System.out.println("tarifa_id: " + tarifa.getTarifaId());
			    System.out.println("tarifa: " + tarifa.getTarifa());			
			}else if(obj instanceof TarifaGP){
			    TarifaGP tarifa = (TarifaGP)obj;
			    System.out.println("**************************************** persist TarifaGP");
			    em.persist(tarifa);
			    System.out.println("tarifa_id: " + tarifa.getTarifaId());
			    System.out.println("tarifa: " + tarifa.getTarifa());			
			}
		}
		Iterator itModificadas = tarifasModificadas.iterator();
		while(itModificadas.hasNext()){
			Object obj = itModificadas.next();
			if(obj instanceof Tarifa){
			    Tarifa tarifa = (Tarifa)obj;
			    System.out.println("**************************************** merge Tarifa");
			    System.out.println("tarifa_id: " + tarifa.getTarifaId());
			    System.out.println("tarifa: " + tarifa.getTarifa());
			    // merge copies the detached object's state onto a managed instance, which is
			    // written on commit.
			    em.merge(tarifa);
			}else if(obj instanceof TarifaGP){
			    TarifaGP tarifa = (TarifaGP)obj;
			    System.out.println("**************************************** merge TarifaGP");
			    System.out.println("tarifa_id: " + tarifa.getTarifaId());
			    System.out.println("tarifa: " + tarifa.getTarifa());
			    em.merge(tarifa);
			}
		}
	}
	public List getTarifasMostrador(){
		String qry = "select object(t) from Tarifa as t";
		Query q =em.createQuery(qry);
		return q.getResultList();
	}
	public List findTarifasGPbyRangoMedida(Medida medida,int rango, int numServicio ){
		// JPQL filtered by rango id, medida id and service count, with the values embedded in the
		// query text; each matrix row of the GP table comes from one such query.
		String qry = 
				"select object(t) from TarifaGP as t where t.rango.rangoGPId = "+ 
			rango + " and t.medida.medidaId = " +
			medida.getMedidaId() +
			" and t.numServicios = " + numServicio;
		Query q =em.createQuery(qry);
		return q.getResultList();
	}
	public List findTarifasbyMedida(Medida medida){
		// Returns every Tarifa of the given medida, across all distances.
		String qry = "select object(t) from Tarifa as t where t.medida.medidaId = " + medida.getMedidaId();
		Query q =em.createQuery(qry);
		return q.getResultList();
	}
	public List getDistancias(){
		String qry = "select object(d) from Distancia as d";		
		Query q =em.createQuery(qry);
		return q.getResultList();
	}
	public List getMedidas(){
		String qry = "select object(m) from Medida as m";
		Query q =em.createQuery(qry);
		return q.getResultList();
	}
	public List getRangosGP(){
		String qry = "select object(r) from RangoGP as r";
		Query q =em.createQuery(qry);
		return q.getResultList();
	}	

	/**
	 * Returns the index of the first header cell that is a Distancia equal to the given one, using
	 * Distancia.equals, or -1 when none matches. The scan starts past the three fixed labels of
	 * the counter matrix.
	 */
	private int buscarDistanciaEnColumnas(Object[] columnas, Distancia distancia){
		for(int i=3;i<columnas.length;i++){
			if(columnas[i] instanceof Distancia 
					&& ((Distancia)columnas[i]).equals(distancia))
				return i;
		}
		return -1;		
	}
}
