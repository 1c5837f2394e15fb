/*
 * Loads the rows whose i_ufp_codigo_par equals a given code from the database the caller names,
 * and returns them as an array of models keyed by the column enum. Each call opens its own
 * Conexao, runs one parameterised query and disconnects in finally.
 */
package br.net.jallanor.dao;

import br.net.jallanor.comunicacao.Conexao;
import br.net.jallanor.funcao.LogAviso;
import br.net.jallanor.modelo.Mdl_usuario_forma_pagto;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class Dao_usuario_forma_pagto extends Conexao {

	public Mdl_usuario_forma_pagto[] select(String banco, String cod_usuario) {
		StringBuilder query = new StringBuilder();
		query.append("SELECT ");
		query.append(Mdl_usuario_forma_pagto.ColUsuario_forma_pagto.i_upf_codigo).append(", ");
		query.append(Mdl_usuario_forma_pagto.ColUsuario_forma_pagto.i_ufp_codigo_tab_apr).append(", ");
		query.append(Mdl_usuario_forma_pagto.ColUsuario_forma_pagto.i_ufp_codigo_par);
		query.append(" FROM ").append(Mdl_usuario_forma_pagto.TABLE_NAME);
		// The single placeholder is filled with cod_usuario as text, so comparing it against
		// i_ufp_codigo_par is left to the database.
		query.append(" WHERE ").append(Mdl_usuario_forma_pagto.ColUsuario_forma_pagto.i_ufp_codigo_par).append(" = ?");
		query.append(";");

		LogAviso.show(query);
		Conexao conexao = new Conexao(banco);
		try {
			PreparedStatement preparedStatement = conexao.connection
					.prepareStatement(query.toString());
			preparedStatement.setString(1, cod_usuario);
			ResultSet resultSet = preparedStatement.executeQuery();
			List<Mdl_usuario_forma_pagto> list = new ArrayList<>();
			while (resultSet.next()) {
				Mdl_usuario_forma_pagto mdl_usuario_forma_pagto = new Mdl_usuario_forma_pagto();
				// Columns are read back by literal name, so these strings must match the names the
				// enum constants write into the SELECT list.
				mdl_usuario_forma_pagto.put(Mdl_usuario_forma_pagto.ColUsuario_forma_pagto.i_upf_codigo,
						resultSet.getInt("i_upf_codigo"));
				mdl_usuario_forma_pagto.put(Mdl_usuario_forma_pagto.ColUsuario_forma_pagto.i_ufp_codigo_tab_apr,
						resultSet.getInt("i_ufp_codigo_tab_apr"));
				mdl_usuario_forma_pagto.put(Mdl_usuario_forma_pagto.ColUsuario_forma_pagto.i_ufp_codigo_par,
						resultSet.getInt("i_ufp_codigo_par"));
				list.add(mdl_usuario_forma_pagto);
			}
			// No matching rows give an empty array, not null; the finally still disconnects after
			// this value is computed.
			return list.toArray(new Mdl_usuario_forma_pagto[list.size()]);
		} catch (SQLException e) {
			throw new RuntimeException(e.getMessage());
		} finally {
			conexao.desconectar();
		}
	}
}
