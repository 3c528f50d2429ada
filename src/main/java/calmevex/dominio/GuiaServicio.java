/*
 * JPA entity for PAQ_GOSERVICIOS_TBL that records a service's description and float tariff against
 * a guide. It is keyed by the embedded composite GuiaServicioPK of guide id and service id. A
 * many-to-one link to Guia reuses the GUIA_ID key column. Equality and hashing delegate to the
 * key.
 */
package calmevex.dominio;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "PAQ_GOSERVICIOS_TBL")
public class GuiaServicio implements Serializable {
    private static final long serialVersionUID = 1L;
    @EmbeddedId
    protected GuiaServicioPK guiaServicioPK;
    @Column(name = "DESCRIPCION")
    private String descripcion;
    @Column(name = "TARIFA")
    private float tarifa;
    /**
     * GUIA_ID is already written through guiaServicioPK, so this mapping is read-only, and
     * changing guia does not change the stored guide id.
     */
    @JoinColumn(name = "GUIA_ID", referencedColumnName = "GUIA_ID", insertable = false, updatable = false)
    @ManyToOne
    private Guia guia;

    public GuiaServicio() {
    }

    public GuiaServicio(GuiaServicioPK guiaServicioPK) {
        this.guiaServicioPK = guiaServicioPK;
    }

    /**
     * Builds the composite key from the two ids in one step.
     */
    public GuiaServicio(BigDecimal guiaId, BigDecimal servicioId) {
        this.guiaServicioPK = new GuiaServicioPK(guiaId, servicioId);
    }

    public GuiaServicioPK getGuiaServicioPK() {
        return guiaServicioPK;
    }

    public void setGuiaServicioPK(GuiaServicioPK guiaServicioPK) {
        this.guiaServicioPK = guiaServicioPK;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public float getTarifa() {
        return tarifa;
    }

    public void setTarifa(float tarifa) {
        this.tarifa = tarifa;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Delegates to GuiaServicioPK.hashCode, which needs both ids non-null; a null key hashes
        // to 0.
        hash += (guiaServicioPK != null ? guiaServicioPK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
       
        if (!(object instanceof GuiaServicio)) {
            return false;
        }
        GuiaServicio other = (GuiaServicio) object;
        // Two null keys are equal; otherwise the key objects must be equal.
        if ((this.guiaServicioPK == null && other.guiaServicioPK != null) || (this.guiaServicioPK != null && !this.guiaServicioPK.equals(other.guiaServicioPK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "calmevex.dominio.GuiaServicio[guiaServicioPK=" + guiaServicioPK + "]";
    }

}
