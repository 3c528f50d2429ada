/*
 * JPA entity for PAQ_USUARIOS_TBL that maps nothing beyond its key, USUARIO_ID, which Factura's
 * employee column joins to. A named query fetches a user by id, and equals and hashCode depend on
 * usuarioId alone.
 */
package calmevex.dominio;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "PAQ_USUARIOS_TBL")
@NamedQueries({
	// Fetches by id through a query rather than EntityManager.find, so under the default flush
	// mode pending changes may be flushed before it runs.
	@NamedQuery(name = "Usuario.findByUsuarioId", query = "SELECT u FROM Usuario u WHERE u.usuarioId = :usuarioId")
})
public class Usuario implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id
	@Column(name = "USUARIO_ID", nullable = false)
	private BigDecimal usuarioId;

	public Usuario() {
	}

	public Usuario(BigDecimal usuarioId) {
		this.usuarioId = usuarioId;
	}

	public BigDecimal getUsuarioId() {
		return usuarioId;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		hash += (usuarioId != null ? usuarioId.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Usuario)) {
			return false;
		}
		Usuario other = (Usuario) object;
		// Two instances built with new BigDecimal("5") are equal, but one built from "5.0" is not,
		// because BigDecimal.equals compares scale.
		if ((this.usuarioId == null && other.usuarioId != null) || (this.usuarioId != null && !this.usuarioId.equals(other.usuarioId))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "calmevex.dominio.Usuario[usuarioId=" + usuarioId + "]";
	}
}
