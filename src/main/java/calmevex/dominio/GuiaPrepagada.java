/*
 * JPA entity for a row of PAQ_GUIAS_PREPAGADAS_TBL. It holds a start value guiaIni and a count
 * numGuias, along with dates, payment kind, branch, customer, total and its own service lines. The
 * service lines are owned by GuiaPServicio, load eagerly and cascade with the parent. The payment
 * kind reuses the Guia constants, and equality rests on guiaprepagadaId alone.
 */
package calmevex.dominio;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "PAQ_GUIAS_PREPAGADAS_TBL")
@NamedQueries({
	// Parameter names are case-sensitive, so the query must be bound with "GuiaPrepagadaId"
	// (capital G), even though the path uses the field name guiaprepagadaId.
	@NamedQuery(name = "GuiaPrepagada.findByGuiaPrepagadaId", query = "SELECT g FROM GuiaPrepagada g WHERE g.guiaprepagadaId = :GuiaPrepagadaId")
})
public class GuiaPrepagada implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id
	@Column(name = "GUIAPREPAGADA_ID", nullable = false)
	private BigDecimal guiaprepagadaId;
	@Column(name = "FECHA")
	@Temporal(TemporalType.TIMESTAMP)
	private Date fecha;
	@Column(name = "FECHA_PAGO")
	@Temporal(TemporalType.TIMESTAMP)
	private Date fecha_pago;
	/** Guia.PAGO_MOSTRADOR o Guia.PAGO_CREDITO */
	@Column(name = "TIPO_PAGO")
	private String tipoPago;
	@JoinColumn(name = "SUCURSAL_ID", referencedColumnName = "SUCURSAL_ID")
	@ManyToOne
	private Sucursal sucursal;
	@JoinColumn(name = "CLIENTE_ID", referencedColumnName = "CLIENTE_ID")
	@ManyToOne
	private Cliente cliente;
	// No check here ties guiaIni to numGuias, and both can be null.
	@Column(name = "GUIA_INI")
	private BigDecimal guiaIni;
	// A boxed Integer, unlike the float total, so a missing count loads as null rather than 0.
	@Column(name = "NUM_GUIAS")
	private Integer numGuias;
	@Column(name = "TOTAL")
	private float total;
	// Only GuiaPServicio's guiaPrepagada reference writes the foreign key, so that field must be
	// set on each line added here.
	@OneToMany(mappedBy = "guiaPrepagada", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	private List<GuiaPServicio> servicios;

	public GuiaPrepagada() {
	}

	public BigDecimal getGuiaprepagadaId() {
		return guiaprepagadaId;
	}

	public void setGuiaprepagadaId(BigDecimal guiaprepagadaId) {
		this.guiaprepagadaId = guiaprepagadaId;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public Date getFecha_pago() {
		return fecha_pago;
	}

	public void setFecha_pago(Date fecha_pago) {
		this.fecha_pago = fecha_pago;
	}

	public void setTipoPago(String tipoPago) {
		this.tipoPago = tipoPago;
	}

	// Only the two Guia codes are tested. A row holding Guia.PAGO_GUIA_PREPAGADA, or a null value,
	// returns false from both checks.
	public boolean isPagoMostrador() {
		return Guia.PAGO_MOSTRADOR.equals(tipoPago);
	}

	public boolean isPagoCredito() {
		return Guia.PAGO_CREDITO.equals(tipoPago);
	}

	public Sucursal getSucursal() {
		return sucursal;
	}

	public void setSucursal(Sucursal sucursal) {
		this.sucursal = sucursal;
	}

	public Cliente getCliente() {
		return cliente;
	}

	public void setCliente(Cliente cliente) {
		this.cliente = cliente;
	}

	public BigDecimal getGuiaIni() {
		return guiaIni;
	}

	public void setGuiaIni(BigDecimal guiaIni) {
		this.guiaIni = guiaIni;
	}

	public Integer getNumGuias() {
		return numGuias;
	}

	public void setNumGuias(Integer numGuias) {
		this.numGuias = numGuias;
	}

	public float getTotal() {
		return total;
	}

	public void setTotal(float total) {
		this.total = total;
	}

	public List<GuiaPServicio> getServicios() {
		return servicios;
	}

	public void setServicios(List<GuiaPServicio> servicios) {
		this.servicios = servicios;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		// Hash of the id, or 0 while it is null, matching equals.
		hash += (guiaprepagadaId != null ? guiaprepagadaId.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof GuiaPrepagada)) {
			return false;
		}
		GuiaPrepagada other = (GuiaPrepagada) object;
		// Two unsaved instances with null ids count as equal. Ids of 7 and 7.00 do not, because
		// BigDecimal.equals compares scale.
		if ((this.guiaprepagadaId == null && other.guiaprepagadaId != null) || (this.guiaprepagadaId != null && !this.guiaprepagadaId.equals(other.guiaprepagadaId))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "calmevex.dominio.GuiaPrepagada[guiaprepagadaId=" + guiaprepagadaId + "]";
	}
}
