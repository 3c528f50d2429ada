/*
 * Maps rows of PAQ_RECOLECCIONES_TBL: an amount, a timestamp, a CAJA_ID value, and links to one
 * Usuario and one Sucursal row through foreign-key columns. Equality and hashing rest only on the
 * Long id, which has no generator, so it must be set before persisting.
 */
package calmevex.dominio;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "PAQ_RECOLECCIONES_TBL")
public class Recoleccion implements Serializable {

	private static final long serialVersionUID = 1L;
	@Id
	@Column(name = "RECOLECCION_ID", nullable = false)
	private Long recoleccionId;
	/**
	 * The amount is a float, which keeps about seven significant decimal digits.
	 */
	@Column(name="MONTO")
	private float monto;
	/**
	 * TIMESTAMP keeps both the date and the time of day.
	 */
	@Column(name = "FECHA")
	@Temporal(TemporalType.TIMESTAMP)
	private Date fecha;
	/**
	 * EMPLEADO_ID holds the key of the linked Usuario; with no cascade set, persisting this entity
	 * does not persist that Usuario.
	 */
	@JoinColumn(name="EMPLEADO_ID")
	@OneToOne
	private Usuario empleado;
	@JoinColumn(name="SUCURSAL_ID")
	@OneToOne
	private Sucursal sucursal;
	/**
	 * CAJA_ID is read as a plain BigDecimal, not as a link to another entity.
	 */
	@Column(name="CAJA_ID")
	private BigDecimal caja;

	public Recoleccion() {
	}

	public Recoleccion(Long recoleccionId) {
		this.recoleccionId = recoleccionId;
	}

	public Long getRecoleccionId() {
		return recoleccionId;
	}

	public void setRecoleccionId(Long recoleccionId) {
		this.recoleccionId = recoleccionId;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		hash += (recoleccionId != null ? recoleccionId.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are
		// not set
		if (!(object instanceof Recoleccion)) {
			return false;
		}
		Recoleccion other = (Recoleccion) object;
		// A null id matches only another null id and a set id uses Long.equals, so ids 5 and 5 are
		// equal while 5 and null are not.
		if ((this.recoleccionId == null && other.recoleccionId != null)
				|| (this.recoleccionId != null && !this.recoleccionId
						.equals(other.recoleccionId))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "calmevex.dominio.Recoleccion[recoleccionId=" + recoleccionId
				+ "]";
	}

	public Usuario getEmpleado() {
		return empleado;
	}

	public void setEmpleado(Usuario empleado) {
		this.empleado = empleado;
	}

	public Sucursal getSucursal() {
		return sucursal;
	}

	public void setSucursal(Sucursal sucursal) {
		this.sucursal = sucursal;
	}

	public float getMonto() {
		return monto;
	}

	public void setMonto(float monto) {
		this.monto = monto;
	}

	public BigDecimal getCaja() {
		return caja;
	}

	public void setCaja(BigDecimal caja) {
		this.caja = caja;
	}
}
