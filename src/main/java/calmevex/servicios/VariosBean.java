/*
 * Stateless bean with an injected EntityManager that, as shown, has no business methods.
 */
package calmevex.servicios;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class VariosBean implements VariosRemote {
	@PersistenceContext
	private EntityManager em;
}
