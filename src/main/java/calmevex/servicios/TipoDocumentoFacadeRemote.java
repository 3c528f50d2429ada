/*
 * Remote contract for creating, editing, removing and finding TipoDocumento entities, either by
 * key or all at once.
 */
package calmevex.servicios;

import java.util.List;

import javax.ejb.Remote;

import calmevex.dominio.TipoDocumento;

@Remote
public interface TipoDocumentoFacadeRemote {
     void create(TipoDocumento tipoDocumento);
     void edit(TipoDocumento tipoDocumento);
     void remove(TipoDocumento tipoDocumento);
     TipoDocumento find(Object id);
     List<TipoDocumento> findAll();
}
