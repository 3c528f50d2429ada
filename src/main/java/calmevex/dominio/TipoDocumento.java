/*
 * Maps rows of PAQ_TIPO_DOCUMENTO_TBL, each a Long id with a required description; equality and
 * hashing use only the id.
 */
package calmevex.dominio;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.Table;

@Entity
@Table(name = "PAQ_TIPO_DOCUMENTO_TBL")
@NamedQueries({})
public class TipoDocumento implements Serializable {
	private static final long serialVersionUID = 1L;
	// The id has no generator, so callers must set it, for example through the one- or
	// two-argument constructor, before persisting.
	@Id
	@Column(name = "TIPO_DOC_ID", nullable = false)
	private Long tipoDocId;
	// DESCRIPCION is declared non-null, so an instance built with the id-only constructor needs
	// setDescripcion before it is written.
	@Column(name = "DESCRIPCION", nullable = false)
	private String descripcion;

	public TipoDocumento() {
	}

	public TipoDocumento(Long tipoDocId) {
		this.tipoDocId = tipoDocId;
	}

	public TipoDocumento(Long tipoDocId, String descripcion) {
		this.tipoDocId = tipoDocId;
		this.descripcion = descripcion;
	}

	public Long getTipoDocId() {
		return tipoDocId;
	}

	public void setTipoDocId(Long tipoDocId) {
		this.tipoDocId = tipoDocId;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		hash += (tipoDocId != null ? tipoDocId.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are not set
		if (!(object instanceof TipoDocumento)) {
			return false;
		}
		TipoDocumento other = (TipoDocumento) object;
		// Equal Longs match and null matches only null, e.g. ids 3 and 3 are equal while 3 and
		// null are not.
		if ((this.tipoDocId == null && other.tipoDocId != null) || (this.tipoDocId != null && !this.tipoDocId.equals(other.tipoDocId))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "calmevex.dominio.TipoDocumento[tipoDocId=" + tipoDocId + "]";
	}

}
