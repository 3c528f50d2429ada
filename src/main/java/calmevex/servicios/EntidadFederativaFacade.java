/*
 * Stateless EJB that maintains EntidadFederativa entities through an injected EntityManager and
 * lists their Municipio entities by id or by description. Both getCiudades variants run JPQL: the
 * int form puts the id into the query text, and the String form binds the description as a named
 * parameter.
 */
package calmevex.servicios;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import calmevex.dominio.EntidadFederativa;

@Stateless
public class EntidadFederativaFacade implements EntidadFederativaFacadeRemote {
    @PersistenceContext
    private EntityManager em;

    public void create(EntidadFederativa entidadFederativa) {
        em.persist(entidadFederativa);
    }

    public void edit(EntidadFederativa entidadFederativa) {
        em.merge(entidadFederativa);
    }

    /**
     * merge makes a detached instance managed, which remove requires.
     */
    public void destroy(EntidadFederativa entidadFederativa) {
        em.remove(em.merge(entidadFederativa));
    }

    public EntidadFederativa find(Object pk) {
        return em.find(EntidadFederativa.class, pk);
    }


    public List findAll() {
        return em.createQuery("select object(o) from EntidadFederativa as o").getResultList();
    }

    public List getCiudades(int entidadFederativa) {
        StringBuffer sb = new StringBuffer();
        sb.append("select object(m) from Municipio m");
        sb.append(" where m.entidadId = ");
        sb.append(entidadFederativa);
        Query q = em.createQuery(sb.toString());
        return q.getResultList();
    }

    /**
     * Resolves the id with a subquery on descripcion, so the text should match exactly one
     * EntidadFederativa. An unknown description yields no Municipio rows.
     */
    public List getCiudades(String entidadFederativa) {
        StringBuffer sb = new StringBuffer();
        sb.append("select object(m) from Municipio m");
        sb.append(" where m.entidadId = (");
        sb.append(" select e.entidadId from EntidadFederativa e ");
        sb.append(" where e.descripcion = :descripcion");
        sb.append(")");
        Query q = em.createQuery(sb.toString());
        q.setParameter("descripcion", String.valueOf(entidadFederativa));
        return q.getResultList();
    }
}
