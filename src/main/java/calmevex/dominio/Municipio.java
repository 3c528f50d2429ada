/*
 * JPA entity for PAQ_MUNICIPIOS_TBL that holds an id, an entidadId kept as a plain number rather
 * than as a relationship, and a description. Only the description has accessors. Equality and
 * hashing compare municipioId and ignore entidadId.
 */
package calmevex.dominio;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PAQ_MUNICIPIOS_TBL")
public class Municipio implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id
	@Column(name = "MUNICIPIO_ID", nullable = false)
	private BigDecimal municipioId;
	/**
	 * A plain column rather than a join, so this mapping neither loads nor checks any referenced
	 * row.
	 */
	@Column(name = "ENTIDAD_ID", nullable = false)
	private BigDecimal entidadId;
	@Column(name = "DESCRIPCION", nullable = false)
	private String descripcion;

	public Municipio() {
	}

	public Municipio(BigDecimal municipioId, BigDecimal entidadId, String descripcion) {
		this.municipioId = municipioId;
		this.entidadId = entidadId;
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
		int hash = 0;
		// Because entidadId is left out, two instances with the same municipioId but different
		// entidadId values still count as equal.
		hash += (municipioId != null ? municipioId.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Municipio)) {
			return false;
		}
		Municipio other = (Municipio) object;
		if ((this.municipioId == null && other.municipioId != null) || (this.municipioId != null && !this.municipioId.equals(other.municipioId))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "calmevex.dominio.Municipio[municipioId=" + municipioId + "]";
	}
}
