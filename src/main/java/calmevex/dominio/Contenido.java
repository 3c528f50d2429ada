/*
 * JPA entity for a row of PAQ_CONTENIDOS_TBL, which holds an id and a required description.
 * Hashing and equality depend on contenidoId alone, so changing the description leaves an
 * instance's place in a hash-based collection unchanged.
 */
package calmevex.dominio;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PAQ_CONTENIDOS_TBL")
public class Contenido implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id
	@Column(name = "CONTENIDO_ID", nullable = false)
	private Long contenidoId;
	@Column(name = "DESCRIPCION", nullable = false)
	private String descripcion;

	public Contenido() {
	}

	/**
	 * Sets both mapped columns. No generation strategy is declared on the id, so the caller has to
	 * supply it before persisting.
	 */
	public Contenido(Long contenidoId, String descripcion) {
		this.contenidoId = contenidoId;
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	@Override
	public int hashCode() {
		// The hash is just the id's hash, or 0 while the id is null, which keeps it consistent
		// with equals below.
		int hash = 0;
		hash += (contenidoId != null ? contenidoId.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Contenido)) {
			return false;
		}
		Contenido other = (Contenido) object;
		// Returns false only when the ids differ. Two instances whose ids are both null count as
		// equal, and a null argument already fails the instanceof test above.
		if ((this.contenidoId == null && other.contenidoId != null) || (this.contenidoId != null && !this.contenidoId.equals(other.contenidoId))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "calmevex.dominio.Contenido[contenidoId=" + contenidoId + "]";
	}
}
