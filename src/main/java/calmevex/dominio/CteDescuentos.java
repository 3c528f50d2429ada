/*
 * JPA entity for a row of PAQ_CTEDESCUENTOS_TBL that pairs a float range, from its start value to
 * its end value, with a float discount. Its BigDecimal id is drawn from the database sequence
 * PAQ_CTEDESCUENTOS_SEQ when the row is persisted. equals, hashCode and toString all depend on
 * that id alone. Two unsaved instances, both with null ids, therefore compare equal.
 */
package calmevex.dominio;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "PAQ_CTEDESCUENTOS_TBL")
@NamedQueries({
    })
public class CteDescuentos implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "RANGO_INI")
    private float rangoIni;
    @Column(name = "RANGO_FIN")
    private float rangoFin;
    @Column(name = "DESCUENTO")
    private float descuento;
    // With allocationSize 1 the provider asks the sequence for one value per new row and keeps no
    // block of ids in memory, so ids follow the sequence one by one.
    @Id
    @Column(name = "CTEDESCUENTO_ID", nullable = false)
    @SequenceGenerator(allocationSize = 1, name = "CTEDESCUENTO_SEQ", sequenceName = "PAQ_CTEDESCUENTOS_SEQ")
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator = "CTEDESCUENTO_SEQ")
    private BigDecimal ctedescuentoId;

    // JPA needs this no-argument constructor to build instances when it loads rows.
    public CteDescuentos() {
    }

    // Only the id is set here, so the range bounds and the discount stay at 0 until their setters
    // run.
    public CteDescuentos(BigDecimal ctedescuentoId) {
        this.ctedescuentoId = ctedescuentoId;
    }

    public BigDecimal getCtedescuentoId() {
        return ctedescuentoId;
    }

    public void setCtedescuentoId(BigDecimal ctedescuentoId) {
        this.ctedescuentoId = ctedescuentoId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null id hashes to 0. Otherwise BigDecimal.hashCode is used, which depends on scale, so
        // 5 and 5.0 hash differently; this matches equals below.
        hash += (ctedescuentoId != null ? ctedescuentoId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
       
        if (!(object instanceof CteDescuentos)) {
            return false;
        }
        CteDescuentos other = (CteDescuentos) object;
        // Both ids null counts as equal, and exactly one null counts as unequal. Otherwise
        // BigDecimal.equals decides, which treats 1 and 1.0 as different ids.
        if ((this.ctedescuentoId == null && other.ctedescuentoId != null) || (this.ctedescuentoId != null && !this.ctedescuentoId.equals(other.ctedescuentoId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "calmevex.dominio.CteDescuentos[ctedescuentoId=" + ctedescuentoId + "]";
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
     * @return the rangoIni
     */
    public float getRangoIni() {
        return rangoIni;
    }

    /**
     * @param rangoIni the rangoIni to set
     */
    public void setRangoIni(float rangoIni) {
        this.rangoIni = rangoIni;
    }

    /**
     * @return the rangoFin
     */
    public float getRangoFin() {
        return rangoFin;
    }

    /**
     * @param rangoFin the rangoFin to set
     */
    public void setRangoFin(float rangoFin) {
        this.rangoFin = rangoFin;
    }

}
