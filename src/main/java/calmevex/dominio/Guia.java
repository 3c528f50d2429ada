/*
 * JPA entity for a row of PAQ_GUIAS_TBL. It holds dates, a payment kind, branch, customer, route
 * and total, plus a sender and a recipient flattened into prefixed columns of the same row. Its
 * service lines are a child collection owned by GuiaServicio through its guia field, loaded
 * eagerly and cascaded with every entity operation, so persisting or removing a Guia does the same
 * to its lines. The payment kind is a one-letter code that is read back only through the three
 * isPago checks against the constants. Identity for equals and hashCode is guiaId alone.
 */
package calmevex.dominio;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "PAQ_GUIAS_TBL")
public class Guia implements Serializable {
	private static final long serialVersionUID = 1L;
	/** valores de la columna TIPO_PAGO */
	public static final String PAGO_MOSTRADOR = "M";
	public static final String PAGO_CREDITO = "C";
	/**
	 * Only Guia has a check for this code, and GuiaPrepagada's checks do not test for it.
	 */
	public static final String PAGO_GUIA_PREPAGADA = "P";

	/**
	 * No generation strategy is declared, so setGuiaId must be called before the entity is
	 * persisted.
	 */
	@Id
	@Column(name = "GUIA_ID", nullable = false)
	private BigDecimal guiaId;
	@Column(name = "FECHA")
	@Temporal(TemporalType.TIMESTAMP)
	private Date fecha;
	/**
	 * Stored with date and time, separately from fecha. Nothing in this class sets or checks one
	 * against the other.
	 */
	@Column(name = "FECHA_PAGO")
	@Temporal(TemporalType.TIMESTAMP)
	private Date fecha_pago;
	@Column(name = "TIPO_PAGO")
	private String tipoPago;
	@JoinColumn(name = "SUCURSAL_ID", referencedColumnName = "SUCURSAL_ID")
	@ManyToOne
	private Sucursal sucursal;
	@JoinColumn(name = "CLIENTE_ID", referencedColumnName = "CLIENTE_ID")
	@ManyToOne
	private Cliente cliente;
	@JoinColumn(name = "RUTA_ID", referencedColumnName = "RUTA_ID")
	@ManyToOne
	private Ruta ruta;
	@Column(name = "TOTAL")
	private float total;
	/**
	 * A primitive int, so a new instance holds 0 until it is set.
	 */
	@Column(name = "CLASIFICACION")
	private int clasificacion;
	/**
	 * New instances start with "VT". The field has no accessor here, so after construction only
	 * the persistence provider reads or writes it.
	 */
	@Column(name = "GEDO")
	private String gedo = "VT";
	/**
	 * The foreign key is decided by GuiaServicio's guia reference, so each line added to this list
	 * also needs its guia set to this instance. EAGER loading brings the lines along with every
	 * fetch of a Guia.
	 */
	@OneToMany(mappedBy = "guia", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	private List<GuiaServicio> servicios;
	/**
	 * The overrides give the sender REMITENTE_ column names, so that the two embedded DatosPersona
	 * values can share one row without their columns colliding.
	 */
	@Embedded
	@AttributeOverrides({
		@AttributeOverride(name = "nombre", column = @Column(name = "REMITENTE_NOMBRE")),
		@AttributeOverride(name = "telefono", column = @Column(name = "REMITENTE_TELEFONO")),
		@AttributeOverride(name = "rfc", column = @Column(name = "REMITENTE_RFC")),
		@AttributeOverride(name = "domicilio", column = @Column(name = "REMITENTE_DOMICILIO")),
		@AttributeOverride(name = "colonia", column = @Column(name = "REMITENTE_COLONIA")),
		@AttributeOverride(name = "codigoPostal", column = @Column(name = "REMITENTE_CODIGOPOSTAL")),
		@AttributeOverride(name = "ciudad", column = @Column(name = "REMITENTE_CIUDAD")),
		@AttributeOverride(name = "estado", column = @Column(name = "REMITENTE_ESTADO"))
	})
	private DatosPersona remitente;
	/**
	 * Same structure as the sender, under DESTINATARIO_ column names.
	 */
	@Embedded
	@AttributeOverrides({
		@AttributeOverride(name = "nombre", column = @Column(name = "DESTINATARIO_NOMBRE")),
		@AttributeOverride(name = "telefono", column = @Column(name = "DESTINATARIO_TELEFONO")),
		@AttributeOverride(name = "rfc", column = @Column(name = "DESTINATARIO_RFC")),
		@AttributeOverride(name = "domicilio", column = @Column(name = "DESTINATARIO_DOMICILIO")),
		@AttributeOverride(name = "colonia", column = @Column(name = "DESTINATARIO_COLONIA")),
		@AttributeOverride(name = "codigoPostal", column = @Column(name = "DESTINATARIO_CODIGOPOSTAL")),
		@AttributeOverride(name = "ciudad", column = @Column(name = "DESTINATARIO_CIUDAD")),
		@AttributeOverride(name = "estado", column = @Column(name = "DESTINATARIO_ESTADO"))
	})
	private DatosPersona destinatario;

	public Guia() {
	}

	public BigDecimal getGuiaId() {
		return guiaId;
	}

	public void setGuiaId(BigDecimal guiaId) {
		this.guiaId = guiaId;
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

	/**
	 * True only for the exact code. A null or lowercase tipoPago makes all three checks return
	 * false, because each calls equals on the constant.
	 */
	public boolean isPagoMostrador() {
		return PAGO_MOSTRADOR.equals(tipoPago);
	}

	public boolean isPagoCredito() {
		return PAGO_CREDITO.equals(tipoPago);
	}

	public boolean isPagoGuiaPrepagada() {
		return PAGO_GUIA_PREPAGADA.equals(tipoPago);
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

	public Ruta getRuta() {
		return ruta;
	}

	public void setRuta(Ruta ruta) {
		this.ruta = ruta;
	}

	public float getTotal() {
		return total;
	}

	public void setTotal(float total) {
		this.total = total;
	}

	public int getClasificacion() {
		return clasificacion;
	}

	public void setClasificacion(int clasificacion) {
		this.clasificacion = clasificacion;
	}

	/**
	 * Returns the field itself, so changes to this list reach the database through the cascade
	 * while the Guia is managed.
	 */
	public List<GuiaServicio> getServicios() {
		return servicios;
	}

	public void setServicios(List<GuiaServicio> servicios) {
		this.servicios = servicios;
	}

	public DatosPersona getRemitente() {
		return remitente;
	}

	public void setRemitente(DatosPersona remitente) {
		this.remitente = remitente;
	}

	public DatosPersona getDestinatario() {
		return destinatario;
	}

	public void setDestinatario(DatosPersona destinatario) {
		this.destinatario = destinatario;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		// Hash of the id, or 0 while it is null, consistent with equals.
		hash += (guiaId != null ? guiaId.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Guia)) {
			return false;
		}
		Guia other = (Guia) object;
		// Instances with null ids compare equal to each other, so two unsaved guides added to a
		// HashSet collapse into one entry.
		if ((this.guiaId == null && other.guiaId != null) || (this.guiaId != null && !this.guiaId.equals(other.guiaId))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "calmevex.dominio.Guia[guiaId=" + guiaId + "]";
	}
}
