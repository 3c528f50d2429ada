/*
 * JPA entity for a row of PAQ_FACTURAS_TBL that links a branch and an employee to discount, tax
 * and total amounts, and to two sets of guides. Both guide lists are many-to-many through their
 * own join tables, so at the database level one Guia or GuiaPrepagada row can be linked from more
 * than one of these records. The id is supplied through setFacturaId, and equality and hashing
 * rely on it alone.
 */
package calmevex.dominio;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "PAQ_FACTURAS_TBL")
public class Factura implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id
	@Column(name = "FACTURA_ID", nullable = false)
	private BigDecimal facturaId;
	@JoinColumn(name = "SUCURSAL_ID", referencedColumnName = "SUCURSAL_ID")
	@ManyToOne
	private Sucursal sucursal;
	/**
	 * The employee foreign key is named EMPLEADO_ID but joins to USUARIO_ID of the Usuario table.
	 */
	@JoinColumn(name = "EMPLEADO_ID", referencedColumnName = "USUARIO_ID")
	@ManyToOne
	private Usuario empleado;
	@Column(name = "DESCUENTO")
	private float descuento;
	@Column(name = "IVA")
	private float iva;
	@Column(name = "IVA_RETENIDO")
	private float ivaRetenido;
	@Column(name = "TOTAL")
	private float total;
	/**
	 * New instances start with the flag "N". Because this is a plain string column, any other
	 * value is stored exactly as given.
	 */
	@Column(name = "CANCELADA")
	private String cancelada = "N";
	/**
	 * This side has no mappedBy, so it owns the link, and the rows of PAQ_FACTURAS_GUIAS_TBL are
	 * written from this list. The same holds for the prepaid list below.
	 */
	@ManyToMany
	@JoinTable(name = "PAQ_FACTURAS_GUIAS_TBL",
			joinColumns = @JoinColumn(name = "FACTURA_ID", referencedColumnName = "FACTURA_ID"),
			inverseJoinColumns = @JoinColumn(name = "GUIA_ID", referencedColumnName = "GUIA_ID"))
	private List<Guia> guias;
	@ManyToMany
	@JoinTable(name = "PAQ_FACTURAS_GP_TBL",
			joinColumns = @JoinColumn(name = "FACTURA_ID", referencedColumnName = "FACTURA_ID"),
			inverseJoinColumns = @JoinColumn(name = "GUIAPREPAGADA_ID", referencedColumnName = "GUIAPREPAGADA_ID"))
	private List<GuiaPrepagada> guiasPrepagadas;

	public Factura() {
	}

	public void setFacturaId(BigDecimal facturaId) {
		this.facturaId = facturaId;
	}

	public Sucursal getSucursal() {
		return sucursal;
	}

	public void setSucursal(Sucursal sucursal) {
		this.sucursal = sucursal;
	}

	public Usuario getEmpleado() {
		return empleado;
	}

	public void setEmpleado(Usuario empleado) {
		this.empleado = empleado;
	}

	public void setDescuento(float descuento) {
		this.descuento = descuento;
	}

	public void setGuias(List<Guia> guias) {
		this.guias = guias;
	}

	public void setGuiasPrepagadas(List<GuiaPrepagada> guiasPrepagadas) {
		this.guiasPrepagadas = guiasPrepagadas;
	}

	@Override
	public int hashCode() {
		// Uses the same id-only basis as equals. A BigDecimal id of 10 and one of 10.0 hash and
		// compare differently, because BigDecimal takes the scale into account.
		int hash = 0;
		hash += (facturaId != null ? facturaId.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Factura)) {
			return false;
		}
		Factura other = (Factura) object;
		if ((this.facturaId == null && other.facturaId != null) || (this.facturaId != null && !this.facturaId.equals(other.facturaId))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "calmevex.dominio.Factura[facturaId=" + facturaId + "]";
	}
}
