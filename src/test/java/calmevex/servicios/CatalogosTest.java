package calmevex.servicios;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

import calmevex.dominio.Sucursal;

public class CatalogosTest extends Contenedor {

    @Test
    public void sucursales() throws Exception {
        SucursalFacadeRemote sucursales = bean("SucursalFacadeRemote");
        List<Sucursal> todas = sucursales.findAll();
        assertEquals(3, todas.size());
        assertEquals("MONTERREY", sucursales.find(new BigDecimal(1)).getDir().getCiudad());
    }
}
