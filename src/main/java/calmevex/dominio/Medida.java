/*
 * Read-only view of PAQ_MEDIDAS_TBL: an id with a volume and a weight that only the persistence
 * provider fills in, since neither has a setter. The id-only constructor builds a reference whose
 * measures stay 0 until the row is loaded. Equals and hashCode use the id alone.
 */
package calmevex.dominio;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PAQ_MEDIDAS_TBL")
public class Medida implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id
	@Column(name = "MEDIDA_ID", nullable = false)
	private Long medidaId;
	@Column(name = "VOLUMEN")
	private float volumen;
	@Column(name = "PESO")
	private float peso;

	public Medida() {
	}

	/**
	 * Volume and weight stay 0.0 on an instance built this way.
	 */
	public Medida(Long medidaId) {
		this.medidaId = medidaId;
	}

	public Long getMedidaId() {
		return medidaId;
	}

	public float getVolumen() {
		return volumen;
	}

	public float getPeso() {
		return peso;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		hash += (medidaId != null ? medidaId.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Medida)) {
			return false;
		}
		Medida other = (Medida) object;
		if ((this.medidaId == null && other.medidaId != null) || (this.medidaId != null && !this.medidaId.equals(other.medidaId))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "calmevex.dominio.Medida[medidaId=" + medidaId + "]";
	}
}
