/*
 * Remote interface for creating, updating, deleting and finding Municipio entities.
 */
package calmevex.servicios;

import java.util.List;

import javax.ejb.Remote;

import calmevex.dominio.Municipio;

@Remote
public interface MunicipioFacadeRemote {
   void create(Municipio municipio);
   void edit(Municipio municipio);
   void destroy(Municipio municipio);
   public Municipio find(Object pk);
   public List findAll();  
}
