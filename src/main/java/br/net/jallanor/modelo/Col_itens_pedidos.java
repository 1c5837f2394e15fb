/*
 * Column keys for one table, declared as constants implementing the method-less Col interface, so
 * they can be passed wherever a Col is expected, alongside the Col.Core keys.
 */
package br.net.jallanor.modelo;

public enum Col_itens_pedidos implements Col{
	i_ipe_codigo,
	i_ipe_codigo_apr,
	i_ipe_codigo_pdi,
	s_ipe_desc_produto,
	n_ipe_quantidade,
	n_ipe_valor_unitario,
	n_ipe_valor_total,
	n_ipe_valor_desconto,
	n_ipe_valor_acrescimo,
	n_ipe_valor_frete,
	n_ipe_valor_despesas,
	n_ipe_valor_ipi,
	n_ipe_valor_st,
	i_ipe_codigo_tve,
	n_ipe_val_desc_venda,
	n_ipe_val_acresc_venda,
	n_ipe_valor_subtotal,
	n_ipe_qtd_entregue,
	n_ipe_qtd_pendente,
	n_ipe_qtd_afaturar,
	i_ipe_valor_faturar,
	i_ipe_valor_pendente,
	i_ipe_codigo_pdi_android,
	i_ipe_valor_entregue
	
}
