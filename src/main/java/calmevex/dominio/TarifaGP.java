/*
 * Maps rows of PAQ_TARIFASGP_TBL, linking a RangoGP, a Distancia and a Medida row to a service
 * count and a float value in column TARIFA. The id is drawn from SEQ_TARIFAGP on persist and is
 * the only field used by equals and hashCode.
 */
package calmevex.dominio;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "PAQ_TARIFASGP_TBL")
public class TarifaGP implements Serializable {

	@Id
	@Column(name = "TARIFA_ID", nullable = false)
	@SequenceGenerator(name="TARIFAGP_SEQ", sequenceName="SEQ_TARIFAGP", allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE,generator="TARIFAGP_SEQ")
	private Long tarifaId;
	/**
	 * A primitive int, so a new instance holds 0 services until set.
	 */
	@Column(name="NUM_SERVICIOS")
	private int numServicios;
	@Column(name="TARIFA")
	private float tarifa;
	/**
	 * RANGO_ID in this table points at RANGOGP_ID, the int key of RangoGP, whose INI and FIN
	 * columns hold the range bounds.
	 */
	@JoinColumn(name="RANGO_ID", referencedColumnName="RANGOGP_ID")
	@OneToOne
	private RangoGP rango;
	@JoinColumn(name="DISTANCIA_ID", referencedColumnName="DISTANCIA_ID")
	@OneToOne
	private Distancia distancia;
	@JoinColumn(name="MEDIDA_ID", referencedColumnName="MEDIDA_ID")
	@OneToOne
	private Medida medida;

	public TarifaGP() {
	}

	public TarifaGP(Long tarifaId) {
		this.tarifaId = tarifaId;
	}

	public Long getTarifaId() {
		return tarifaId;
	}

	public void setTarifaId(Long tarifaId) {
		this.tarifaId = tarifaId;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		hash += (tarifaId != null ? tarifaId.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are not set
		if (!(object instanceof TarifaGP)) {
			return false;
		}
		TarifaGP other = (TarifaGP) object;
		// A saved id matches only an equal Long; two unsaved instances with null ids compare equal
		// and both hash to 0, so a HashSet keeps only one of them.
		if ((this.tarifaId == null && other.tarifaId != null) || (this.tarifaId != null && !this.tarifaId.equals(other.tarifaId))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "calmevex.dominio.TarifaGP[tarifaId=" + tarifaId + "]";
	}

	public float getTarifa() {
		return tarifa;
	}

	public void setTarifa(float tarifa) {
		this.tarifa = tarifa;
	}

	public int getNumServicios() {
		return numServicios;
	}

	public void setNumServicios(int numServicios) {
		this.numServicios = numServicios;
	}

	public RangoGP getRango() {
		return rango;
	}

	public void setRango(RangoGP rango) {
		this.rango = rango;
	}

	public Distancia getDistancia() {
		return distancia;
	}

	public void setDistancia(Distancia distancia) {
		this.distancia = distancia;
	}

	public Medida getMedida() {
		return medida;
	}

	public void setMedida(Medida medida) {
		this.medida = medida;
	}

}
