/*
 * Stateless EJB that creates, reads, updates and deletes Contenido entities through an injected
 * EntityManager, with a JPQL query for the full list.
 */
package calmevex.servicios;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import calmevex.dominio.Contenido;

@Stateless
public class ContenidoFacade implements ContenidoFacadeRemote {
    @PersistenceContext
    private EntityManager em;

    public void create(Contenido contenido) {
        em.persist(contenido);
    }

    public void edit(Contenido contenido) {
        em.merge(contenido);
    }

    /**
     * merge first turns a detached Contenido into a managed one, because EntityManager.remove
     * accepts only managed entities.
     */
    public void destroy(Contenido contenido) {
        em.remove(em.merge(contenido));
    }

    public Contenido find(Object pk) {
        return em.find(Contenido.class, pk);
    }


    public List findAll() {
        return em.createQuery("select object(o) from Contenido as o").getResultList();
    }
}
