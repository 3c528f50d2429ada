/*
 * Stateless session bean that creates, updates, deletes and finds Municipio entities through the
 * container-injected EntityManager.
 */
package calmevex.servicios;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import calmevex.dominio.Municipio;

@Stateless
public class MunicipioFacade implements MunicipioFacadeRemote {
   @PersistenceContext private EntityManager em;
   
   public void create(Municipio municipio) {
      em.persist(municipio);
   }
   
   public void edit(Municipio municipio) {
      em.merge(municipio);
   }
   
   public void destroy(Municipio municipio) {
      // remove only accepts a managed entity, so a detached instance is merged first.
      em.remove(em.merge(municipio));
   }
   
   public Municipio find(Object pk) {
      // Returns null when no Municipio has the key.
      return em.find(Municipio.class, pk);
   }
   
   public List findAll() {
      return em.createQuery("select object(o) from Municipio as o").getResultList();
   }  
}
