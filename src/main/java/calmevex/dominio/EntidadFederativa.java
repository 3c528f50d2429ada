/*
 * JPA entity for the PAQ_ENTIDADES_FEDERATIVAS_TBL lookup table, holding a caller-assigned
 * BigDecimal id and a required description. Two named queries fetch rows by either column, and
 * each binds a single parameter of the same name. As in the other entities, equality and hashing
 * rest on the id only.
 */
package calmevex.dominio;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "PAQ_ENTIDADES_FEDERATIVAS_TBL")
@NamedQueries({
    // Callers run this through createNamedQuery and must bind the parameter name entidadId;
    // findByDescripcion needs descripcion bound the same way.
    @NamedQuery(name = "EntidadFederativa.findByEntidadId", query = "SELECT e FROM EntidadFederativa e WHERE e.entidadId = :entidadId"),
    @NamedQuery(name = "EntidadFederativa.findByDescripcion", query = "SELECT e FROM EntidadFederativa e WHERE e.descripcion = :descripcion")})
public class EntidadFederativa implements Serializable {
    @Id
    @Column(name = "ENTIDAD_ID", nullable = false)
    private BigDecimal entidadId;
    // Declared non-null, so when rows are inserted the two-argument constructor or setDescripcion
    // has to supply a value.
    @Column(name = "DESCRIPCION", nullable = false)
    private String descripcion;

    public EntidadFederativa() {
    }

    public EntidadFederativa(BigDecimal entidadId) {
        this.entidadId = entidadId;
    }

    // The only constructor that fills both mapped columns.
    public EntidadFederativa(BigDecimal entidadId, String descripcion) {
        this.entidadId = entidadId;
        this.descripcion = descripcion;
    }

    public BigDecimal getEntidadId() {
        return entidadId;
    }

    public void setEntidadId(BigDecimal entidadId) {
        this.entidadId = entidadId;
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
        hash += (entidadId != null ? entidadId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
       
        if (!(object instanceof EntidadFederativa)) {
            return false;
        }
        EntidadFederativa other = (EntidadFederativa) object;
        // The reference check first treats the same object or two null ids as equal. After that, a
        // null on this side means unequal. Otherwise BigDecimal.equals decides, and it is
        // scale-sensitive, so 2 and 2.00 differ.
        if (this.entidadId != other.entidadId && (this.entidadId == null || !this.entidadId.equals(other.entidadId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "dominio.EntidadFederativa[entidadId=" + entidadId + "]";
    }

}
