/*
 * Remote business interface for the Contenido create, edit, destroy and lookup operations that
 * ContenidoFacade implements.
 */
package calmevex.servicios;

import java.util.List;

import javax.ejb.Remote;

import calmevex.dominio.Contenido;

@Remote
public interface ContenidoFacadeRemote {
    public void create(Contenido contenido);

    public void edit(Contenido contenido);

    public void destroy(Contenido contenido);

    public Contenido find(Object pk);

    public List findAll();
}
