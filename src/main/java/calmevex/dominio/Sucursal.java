/*
 * Maps rows of PAQ_SUCURSALES_TBL: a BigDecimal id, a code, a type number and an embedded
 * Direccion whose fields land in SUCURSAL_ columns of the same table. The named query
 * Sucursal.findBySucursalId fetches one row by id, and equals and hashCode also rest on the id
 * alone.
 */
package calmevex.dominio;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "PAQ_SUCURSALES_TBL")
@NamedQueries({
	// The query expects a parameter named sucursalId of the same BigDecimal type as the id field.
	@NamedQuery(name = "Sucursal.findBySucursalId", query = "SELECT s FROM Sucursal s WHERE s.sucursalId = :sucursalId")
})
public class Sucursal implements Serializable {

	@Id
	@Column(name = "SUCURSAL_ID", nullable = false)
	private BigDecimal sucursalId;
	@Column(name="SUCURSAL_CODIGO")
	private String codigo;
	@Embedded
	@AttributeOverrides({
		@AttributeOverride(name = "domicilio", column = @Column(name = "SUCURSAL_DOMICILIO")),
		@AttributeOverride(name = "colonia", column = @Column(name = "SUCURSAL_COLONIA")),
		@AttributeOverride(name = "codigoPostal", column = @Column(name = "SUCURSAL_CODIGOPOSTAL")),
		@AttributeOverride(name = "ciudad", column = @Column(name = "SUCURSAL_CIUDAD2")),
		@AttributeOverride(name = "estado", column = @Column(name = "SUCURSAL_ESTADO2"))
	})
	private Direccion dir;

	@Column(name = "SUCURSAL_TIPO")
	private Long tipo;


	public Sucursal() {
	}

	public Sucursal(BigDecimal sucursalId) {
		this.sucursalId = sucursalId;
	}

	public BigDecimal getSucursalId() {
		return sucursalId;
	}

	public void setSucursalId(BigDecimal sucursalId) {
		this.sucursalId = sucursalId;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	
	public Long getTipo(){
		return tipo;
	}
	
	public void setTipo(Long tipo){
		this.tipo = tipo;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		// BigDecimal equals and hashCode both count scale, so ids 1 and 1.00 hash and compare as
		// different.
		hash += (sucursalId != null ? sucursalId.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are not set
		if (!(object instanceof Sucursal)) {
			return false;
		}
		Sucursal other = (Sucursal) object;
		// The reference check lets two null ids count as equal; otherwise BigDecimal.equals
		// decides.
		if ((this.sucursalId != other.sucursalId) && (this.sucursalId == null || !this.sucursalId.equals(other.sucursalId))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "dominio.Sucursal[sucursalId=" + sucursalId + "]";
	}

	public Direccion getDir() {
		return dir;
	}

	public void setDir(Direccion dir) {
		this.dir = dir;
	}

}
