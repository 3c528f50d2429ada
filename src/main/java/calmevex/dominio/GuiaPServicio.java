/*
 * JPA entity for PAQ_GPSERVICIOS_TBL that stores one float tariff per pair of prepaid guide and
 * service. The pair forms an embedded composite key, GuiaPServicioPK. A many-to-one link to
 * GuiaPrepagada reads the same GUIAPREPAGADA_ID column. Equality and hashing delegate to the key
 * object.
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
@Table(name = "PAQ_GPSERVICIOS_TBL")
public class GuiaPServicio implements Serializable {
    private static final long serialVersionUID = 1L;
    @EmbeddedId
    protected GuiaPServicioPK guiaPServicioPK;
    /**
     * This column is also part of the embedded key, and JPA allows only one writable mapping per
     * column. So the association is read-only, and the stored id always comes from
     * guiaPServicioPK.
     */
    @JoinColumn(name = "GUIAPREPAGADA_ID", referencedColumnName = "GUIAPREPAGADA_ID", insertable = false, updatable = false)
    @ManyToOne
    private GuiaPrepagada guiaPrepagada;
    @Column(name = "TARIFA")
    private float tarifa;

    public GuiaPServicio() {
    }

    public GuiaPServicio(GuiaPServicioPK guiaPServicioPK) {
        this.guiaPServicioPK = guiaPServicioPK;
    }

    /**
     * Convenience constructor that wraps the two ids in a new key object.
     */
    public GuiaPServicio(BigDecimal guiaprepagadaId, BigDecimal servicioId) {
        this.guiaPServicioPK = new GuiaPServicioPK(guiaprepagadaId, servicioId);
    }

    public GuiaPServicioPK getGuiaPServicioPK() {
        return guiaPServicioPK;
    }

    public void setGuiaPServicioPK(GuiaPServicioPK guiaPServicioPK) {
        this.guiaPServicioPK = guiaPServicioPK;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Delegates to GuiaPServicioPK.hashCode, so rows with the same two ids share a hash; a
        // null key hashes to 0.
        hash += (guiaPServicioPK != null ? guiaPServicioPK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
       
        if (!(object instanceof GuiaPServicio)) {
            return false;
        }
        GuiaPServicio other = (GuiaPServicio) object;
        // Equal only when both keys are null or the key objects are equal field by field.
        if ((this.guiaPServicioPK == null && other.guiaPServicioPK != null) || (this.guiaPServicioPK != null && !this.guiaPServicioPK.equals(other.guiaPServicioPK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "calmevex.dominio.GuiaPServicio[guiaPServicioPK=" + guiaPServicioPK + "]";
    }

    /**
     * @return the tarifa
     */
    public float getTarifa() {
        return tarifa;
    }

    /**
     * @param tarifa the tarifa to set
     */
    public void setTarifa(float tarifa) {
        this.tarifa = tarifa;
    }

}
