/*
 * Remote business interface for maintaining EntidadFederativa and listing its Municipio entities,
 * implemented by EntidadFederativaFacade.
 */
package calmevex.servicios;

import java.util.List;

import javax.ejb.Remote;

import calmevex.dominio.EntidadFederativa;

@Remote
public interface EntidadFederativaFacadeRemote {
    public void create(EntidadFederativa entidadFederativa);

    public void edit(EntidadFederativa entidadFederativa);

    public void destroy(EntidadFederativa entidadFederativa);

    public EntidadFederativa find(Object pk);

    public List findAll();

    /**
     * The two overloads select by entidadId and by the entity's descripcion.
     */
    public List getCiudades(int entidadFederativa);

    public List getCiudades(String entidadFederativa);
}
