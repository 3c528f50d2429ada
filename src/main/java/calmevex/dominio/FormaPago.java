/*
 * JPA entity for PAQ_FORMASPAGO_TBL that holds a caller-assigned Long id, a description and three
 * int columns: REQNOAUTO, EXCLUSIVO and CAMBIO. Its fields are declared between methods, but they
 * are still mapped, because @Id on a field selects field access for the whole entity. equals,
 * hashCode and toString use only the id.
 */
package calmevex.dominio;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.Table;

@Entity
@Table(name = "PAQ_FORMASPAGO_TBL")
@NamedQueries({
    })
public class FormaPago implements Serializable {
    private static final long serialVersionUID = 1L;
    // There is no generator, so the id has to be set before the row is persisted.
    @Id
    @Column(name = "FORMAPAGO_ID", nullable = false)
    private Long formapagoId;

    public Long getFormapagoId() {
        return formapagoId;
    }

    public void setFormapagoId(Long formapagoId) {
        this.formapagoId = formapagoId;
    }
    // Declared after accessors but mapped all the same, since JPA reads annotations from fields
    // here regardless of where they sit in the class.
    @Column(name = "DESCRIPCION")
    private String descripcion;
    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public FormaPago() {
    }

    public FormaPago(Long formapagoId) {
        this.formapagoId = formapagoId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null id hashes to 0; otherwise Long.hashCode is used.
        hash += (formapagoId != null ? formapagoId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
       
        if (!(object instanceof FormaPago)) {
            return false;
        }
        FormaPago other = (FormaPago) object;
        // Two null ids are equal and a single null is unequal; otherwise the Long values are
        // compared.
        if ((this.formapagoId == null && other.formapagoId != null) || (this.formapagoId != null && !this.formapagoId.equals(other.formapagoId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "calmevex.dominio.FormaPago[formapagoId=" + formapagoId + "]";
    }
    // The three flags are primitive ints, so an instance whose setters were never called stores 0
    // in each column.
    @Column(name = "REQNOAUTO")
    private int reqNoAuto;
    @Column(name = "EXCLUSIVO")
    private int exclusivo;
    @Column(name = "CAMBIO")
    private int cambio;

    /**
     * @return the reqNoAuto
     */
    public int getReqNoAuto() {
        return reqNoAuto;
    }

    /**
     * @param reqNoAuto the reqNoAuto to set
     */
    public void setReqNoAuto(int reqNoAuto) {
        this.reqNoAuto = reqNoAuto;
    }

    public int getExclusivo() {
        return exclusivo;
    }

    public void setExclusivo(int exclusivo) {
        this.exclusivo = exclusivo;
    }

    public int getCambio() {
        return cambio;
    }

    public void setCambio(int cambio) {
        this.cambio = cambio;
    }
}
