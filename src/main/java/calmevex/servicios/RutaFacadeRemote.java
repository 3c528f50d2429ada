/*
 * Remote business view of RutaFacade that clients use to manage routes and to look up origins and
 * their destination branches. getDestinos and getOrigenes return untyped Lists holding Sucursal
 * entities.
 */
package calmevex.servicios;

import java.math.BigDecimal;
import java.util.List;

import javax.ejb.Remote;

import calmevex.dominio.Ruta;
import calmevex.dominio.Sucursal;

@Remote
public interface RutaFacadeRemote {
	void create(Ruta ruta);
	void edit(Ruta ruta);
	void remove(Ruta ruta);
	Ruta find(Object id);
	List<Ruta> findAll();
	List getDestinos(BigDecimal origenId);	
	Ruta findByOrigenDestino(Sucursal origen, Sucursal destino);
	boolean isOrigenValido(BigDecimal origenId);
	List getOrigenes();
}
