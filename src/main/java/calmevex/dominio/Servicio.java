/*
 * Minimal JPA entity for PAQ_SERVICIOS_TBL that exposes only a description, which the provider
 * fills on load because there is no setter. The id-only constructor gives a reference to an
 * existing row. Equality and hashing compare servicioId only.
 */
package calmevex.dominio;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PAQ_SERVICIOS_TBL")
public class Servicio implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id
	@Column(name = "SERVICIO_ID", nullable = false)
	private BigDecimal servicioId;
	@Column(name = "DESCRIPCION")
	private String descripcion;

	public Servicio() {
	}

	/**
	 * The description stays null on an instance built this way until the row is loaded.
	 */
	public Servicio(BigDecimal servicioId) {
		this.servicioId = servicioId;
	}

	public String getDescripcion() {
		return descripcion;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		// Hash of the id, or 0 while it is null, so instances that compare equal also hash alike.
		hash += (servicioId != null ? servicioId.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Servicio)) {
			return false;
		}
		Servicio other = (Servicio) object;
		if ((this.servicioId == null && other.servicioId != null) || (this.servicioId != null && !this.servicioId.equals(other.servicioId))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "calmevex.dominio.Servicio[servicioId=" + servicioId + "]";
	}
}
