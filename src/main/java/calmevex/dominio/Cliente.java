package calmevex.dominio;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Customer row in PAQ_CLIENTES_TBL. Name and other personal data come from the embedded
 * DatosPersona, so they share this table rather than a joined one. Identity rests only on
 * clienteId; every other field is left out of equals and hashCode.
 */
@Entity
@Table(name = "PAQ_CLIENTES_TBL")

public class Cliente implements Serializable{
    private static final long serialVersionUID = 1L;
    /**
     * The key comes from SEQ_CLIENTES when the entity is persisted, so it stays null until then.
     * allocationSize = 1 means one sequence call per insert, and this has to match the sequence's
     * increment in the database.
     */
    @Id
    @Column(name = "CLIENTE_ID", nullable = false)
    @SequenceGenerator(allocationSize = 1, name = "CLIENTE_SEQ", sequenceName = "SEQ_CLIENTES")
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator = "CLIENTE_SEQ")
    private BigDecimal clienteId;
    @Embedded
    private DatosPersona persona;
    @Column(name = "DESCUENTO" )
    private float descuento;
    @Column(name = "LIMITE_CREDITO" )
    private float limite_credito;
    @Column(name = "CREDITO_ESTADO" )
    private String credito_estado;
    @Column(name = "EMAIL" )
    private String email;
    /**
     * TIMESTAMP keeps both date and time of day, unlike fecha_vencimiento below.
     */
    @Column(name = "FECHA_REGISTRO" )
    @Temporal(TemporalType.TIMESTAMP)
    private Date fecha_registro;
    @Column(name = "FECHA_CORTE" )
    @Temporal(TemporalType.TIMESTAMP)
    private Date fecha_corte;
    /**
     * DATE stores only the calendar day, so any time part set here is not kept.
     */
    @Column(name = "FECHA_VENCIMIENTO" )
    @Temporal(TemporalType.DATE)
    private Date fecha_vencimiento;
    @Column(name = "SALDO_ACTUAL" )
    private float saldoActual;
    @Column(name = "SALDO_ANTERIOR" )
    private float saldoAnterior;
    @Column(name = "DEBITO" )
    private float debito;
    @Column(name = "PERIODO_CORTE" )
    private int periodoCorte;
    @Column(name = "DIAS_PAGO" )
    private int dias_pago;
    @Column(name = "CNUEVO" )
    private String nuevo;
    @Column (name = "USR")
    private String usr;
    @Column (name = "PWD")
    private String pwd;

    /**
     * The hash is 0 while clienteId is null and changes once persist assigns the key. An instance
     * put in a HashSet or HashMap before persisting will not be found there afterwards.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (clienteId != null ? clienteId.hashCode() : 0);
        return hash;
    }

    /**
     * Two instances that both have a null clienteId compare equal, so unsaved customers all match
     * one another.
     */
    @Override
    public boolean equals(Object object) {
       
        // instanceof is false for null, so equals(null) returns false with no separate check.
        if (!(object instanceof Cliente)) {
            return false;
        }
        Cliente other = (Cliente) object;
        // BigDecimal.equals looks at scale as well as value, so an id of 5 and one of 5.0 are not
        // equal.
        if ((this.clienteId == null && other.clienteId != null) || (this.clienteId != null && !this.clienteId.equals(other.clienteId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "calmevex.dominio.Cliente[clienteId=" + clienteId + "]";
    }

    /**
     * @return the descuento
     */
    public float getDescuento() {
        return descuento;
    }

    /**
     * @param descuento the descuento to set
     */
    public void setDescuento(float descuento) {
        this.descuento = descuento;
    }

    /**
     * @return the limite_credito
     */
    public float getLimite_credito() {
        return limite_credito;
    }

    /**
     * @param limite_credito the limite_credito to set
     */
    public void setLimite_credito(float limite_credito) {
        this.limite_credito = limite_credito;
    }

    /**
     * @return the credito_estado
     */
    public String getCredito_estado() {
        return credito_estado;
    }

    /**
     * @param credito_estado the credito_estado to set
     */
    public void setCredito_estado(String credito_estado) {
        this.credito_estado = credito_estado;
    }

    /**
     * @return the email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email the email to set
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return the fecha_registro
     */
    public Date getFecha_registro() {
        return fecha_registro;
    }

    /**
     * @param fecha_registro the fecha_registro to set
     */
    public void setFecha_registro(Date fecha_registro) {
        this.fecha_registro = fecha_registro;
    }

    /**
     * @return the fecha_corte
     */
    public Date getFecha_corte() {
        return fecha_corte;
    }

    /**
     * @param fecha_corte the fecha_corte to set
     */
    public void setFecha_corte(Date fecha_corte) {
        this.fecha_corte = fecha_corte;
    }

    /**
     * @return the fecha_vencimiento
     */
    public Date getFecha_vencimiento() {
        return fecha_vencimiento;
    }

    /**
     * @param fecha_vencimiento the fecha_vencimiento to set
     */
    public void setFecha_vencimiento(Date fecha_vencimiento) {
        this.fecha_vencimiento = fecha_vencimiento;
    }

    /**
     * @return the saldoActual
     */
    public float getSaldoActual() {
        return saldoActual;
    }

    /**
     * @param saldoActual the saldoActual to set
     */
    public void setSaldoActual(float saldoActual) {
        this.saldoActual = saldoActual;
    }

    /**
     * @return the saldoAnterior
     */
    public float getSaldoAnterior() {
        return saldoAnterior;
    }

    /**
     * @param saldoAnterior the saldoAnterior to set
     */
    public void setSaldoAnterior(float saldoAnterior) {
        this.saldoAnterior = saldoAnterior;
    }

    /**
     * @return the debito
     */
    public float getDebito() {
        return debito;
    }

    /**
     * @param debito the debito to set
     */
    public void setDebito(float debito) {
        this.debito = debito;
    }

    /**
     * @return the periodoCorte
     */
    public int getPeriodoCorte() {
        return periodoCorte;
    }

    /**
     * @param periodoCorte the periodoCorte to set
     */
    public void setPeriodoCorte(int periodoCorte) {
        this.periodoCorte = periodoCorte;
    }

    /**
     * @return the dias_pago
     */
    public int getDias_pago() {
        return dias_pago;
    }

    /**
     * @param dias_pago the dias_pago to set
     */
    public void setDias_pago(int dias_pago) {
        this.dias_pago = dias_pago;
    }

    /**
     * @return the nuevo
     */
    public String getNuevo() {
        return nuevo;
    }

    /**
     * @param nuevo the nuevo to set
     */
    public void setNuevo(String nuevo) {
        this.nuevo = nuevo;
    }

    /**
     * @return the usr
     */
    public String getUsr() {
        return usr;
    }

    /**
     * @param usr the usr to set
     */
    public void setUsr(String usr) {
        this.usr = usr;
    }

    /**
     * @return the pwd
     */
    public String getPwd() {
        return pwd;
    }

    /**
     * @param pwd the pwd to set
     */
    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    /**
     * @return the persona
     */
    public DatosPersona getPersona() {
        return persona;
    }

    /**
     * @param persona the persona to set
     */
    public void setPersona(DatosPersona persona) {
        this.persona = persona;
    }

    /**
     * @return the clienteId
     */
    public BigDecimal getClienteId() {
        return clienteId;
    }

    /**
     * @param clienteId the clienteId to set
     */
    public void setClienteId(BigDecimal clienteId) {
        this.clienteId = clienteId;
    }

}
